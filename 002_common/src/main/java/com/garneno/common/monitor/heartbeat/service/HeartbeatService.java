/*
 * Contract for managing heartbeat jobs: registering an application start and its config, creating
 * simple heartbeats, looking up, deleting, enabling or disabling jobs singly or by group, and
 * recording beats and error marks. getConfig, delete, enable, disable, markError, markNoError and
 * getBeat all take a job id String.
 */
package com.garneno.common.monitor.heartbeat.service;

import com.garneno.common.monitor.heartbeat.domain.AppHeartbeatConfig;
import com.garneno.common.monitor.heartbeat.domain.AppHeartbeatStart;
import com.garneno.common.monitor.heartbeat.domain.BeatFrame;
import com.garneno.common.monitor.heartbeat.domain.HeartbeatMark;
import com.garneno.common.monitor.heartbeat.domain.SimpleHeartbeatConfig;
import com.garneno.common.support.Description;

public interface HeartbeatService extends Description {
    void appStart(AppHeartbeatStart appHeartbeatStart);

    void appConfig(AppHeartbeatConfig appHeartbeatConfig);

    String simpleHeartbeat(SimpleHeartbeatConfig simpleHeartbeatConfig);

    AppHeartbeatConfig getConfig(String jobId);

    void delete(String jobId);

    void enable(String jobId);

    void disable(String jobId);

    void enableGroup(String group);

    void disableGroup(String group);

    void beat(BeatFrame beatFrame);

    void markError(String jobId);

    void markNoError(String jobId);

    HeartbeatMark getBeat(String jobId);

    void markBeat(HeartbeatMark heartbeat);
}
