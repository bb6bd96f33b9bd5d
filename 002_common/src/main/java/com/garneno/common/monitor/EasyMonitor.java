package com.garneno.common.monitor;

/**
 * Each implementation is polled by EasyMonitorTask; a blank or null result counts as no warning.
 */
public interface EasyMonitor {

    /**
     * @return No warnings, then return null
     */
    String monitor();

}
