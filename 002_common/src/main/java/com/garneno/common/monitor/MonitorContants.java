/*
 * Holds a single shared constant, JOIN_STR, whose value is a hyphen.
 */
package com.garneno.common.monitor;

public class MonitorContants {

    public static final String JOIN_STR = "-";
    
}
