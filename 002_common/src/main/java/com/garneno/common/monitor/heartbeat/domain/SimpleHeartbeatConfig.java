/*
 * Standalone settings for HeartbeatService.simpleHeartbeat, which returns a String: alert text,
 * watchmen, a repeat flag, an int delay and a job id.
 */
package com.garneno.common.monitor.heartbeat.domain;

import java.io.Serializable;

/**
 * Unlike AppHeartbeatConfig, this class does not extend AppHeartbeatStart and carries no schema or
 * instance fields; a fresh instance has repeat false, delay 0 and null strings.
 */
public class SimpleHeartbeatConfig implements Serializable {
    private static final long serialVersionUID = 2421531932171404720L;
    private String alertString;
    private String watchmen;
    private boolean repeat;
    private int delay;
    private String jobId;

    public String getAlertString() {
        return alertString;
    }

    public void setAlertString(String alertString) {
        this.alertString = alertString;
    }

    public String getWatchmen() {
        return watchmen;
    }

    public void setWatchmen(String watchmen) {
        this.watchmen = watchmen;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
