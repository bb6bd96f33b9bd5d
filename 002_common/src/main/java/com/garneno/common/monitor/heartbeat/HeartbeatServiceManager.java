/*
 * Guards every HeartbeatService call behind an enable flag. When enabled, beat, start and
 * simpleHeartbeat delegate to the service. When disabled, the first two do nothing and
 * simpleHeartbeat returns null. enable defaults to false, so setEnable(true) is needed before any
 * call reaches the service.
 */
package com.garneno.common.monitor.heartbeat;

import com.garneno.common.monitor.heartbeat.domain.AppHeartbeatStart;
import com.garneno.common.monitor.heartbeat.domain.BeatFrame;
import com.garneno.common.monitor.heartbeat.domain.SimpleHeartbeatConfig;
import com.garneno.common.monitor.heartbeat.service.HeartbeatService;

public class HeartbeatServiceManager {

    private HeartbeatService heartbeatService;

    private boolean enable;

    public void beat(BeatFrame beatFrame) {
        if (!isEnable())
            return;
        heartbeatService.beat(beatFrame);
    }

    public void start(AppHeartbeatStart appHeartbeatStart) {
        if (!isEnable())
            return;
        heartbeatService.appStart(appHeartbeatStart);
    }

    /**
     * A null result can mean either that heartbeats are disabled or that the service itself
     * returned null.
     */
    public String simpleHeartbeat(SimpleHeartbeatConfig simpleHeartbeatConfig) {
        if (!isEnable())
            return null;
        return heartbeatService.simpleHeartbeat(simpleHeartbeatConfig);
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public HeartbeatService getHeartbeatService() {
        return heartbeatService;
    }

    public void setHeartbeatService(HeartbeatService heartbeatService) {
        this.heartbeatService = heartbeatService;
    }
}
