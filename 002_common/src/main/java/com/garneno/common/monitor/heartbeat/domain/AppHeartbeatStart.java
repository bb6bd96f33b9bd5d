/*
 * Serializable carrier of a monitored application's identity and alert strings (schema name and
 * group, watchmen, instance id, alert text), handed to HeartbeatService.appStart.
 * AppHeartbeatConfig inherits all of these fields, so a config also carries the start fields.
 */
package com.garneno.common.monitor.heartbeat.domain;

import java.io.Serializable;

public class AppHeartbeatStart implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized copies readable after compatible field changes;
     * every string field stays null until its setter runs.
     */
    private static final long serialVersionUID = -5940264299906261556L;
    private String schemaName;
    private String schemaGroup;
    private String watchmen;
    private String instanceId;
    private String alertString;

    public String getSchemaName() {
        return schemaName;
    }

    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    public String getSchemaGroup() {
        return schemaGroup;
    }

    public void setSchemaGroup(String schemaGroup) {
        this.schemaGroup = schemaGroup;
    }

    public String getWatchmen() {
        return watchmen;
    }

    public void setWatchmen(String watchmen) {
        this.watchmen = watchmen;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getAlertString() {
        return alertString;
    }

    public void setAlertString(String alertString) {
        this.alertString = alertString;
    }
}
