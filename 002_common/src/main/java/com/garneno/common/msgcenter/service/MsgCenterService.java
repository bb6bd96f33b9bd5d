/*
 * Single-method interface through which a caller hands a Message over for sending.
 */
package com.garneno.common.msgcenter.service;

import com.garneno.common.msgcenter.domain.Message;

/**
 * 消息中心：由使用方提供实现
 */
public interface MsgCenterService {

	void sendMsg(Message message);
}
