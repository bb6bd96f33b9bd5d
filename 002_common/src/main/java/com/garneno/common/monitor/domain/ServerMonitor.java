/*
 * Serializable class that holds only its serialVersionUID and no readings of its own.
 */
package com.garneno.common.monitor.domain;

import java.io.Serializable;

/**
 * 一台服务器的一项监控读数
 */
public class ServerMonitor implements Serializable {

	private static final long serialVersionUID = 1L;
}
