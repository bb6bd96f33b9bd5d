/*
 * Extends the start data with the settings a heartbeat job runs under: an enabled flag, an error
 * flag, a cron expression string and an alert-on-client-change flag. The whole object is passed to
 * HeartbeatService.appConfig and returned by getConfig.
 */
package com.garneno.common.monitor.heartbeat.domain;

import java.io.Serializable;

public class AppHeartbeatConfig extends AppHeartbeatStart implements Serializable {
    private static final long serialVersionUID = 7587062800190456378L;
    /**
     * A new config starts enabled, not in error, and with client-change alerts off.
     */
    private boolean enable = true;
    private boolean inError = false;
    private String cronExp;
    private boolean alertOnClientChanged = false;

    public boolean isInError() {
        return inError;
    }

    public void setInError(boolean inError) {
        this.inError = inError;
    }


    public String getCronExp() {
        return cronExp;
    }

    public void setCronExp(String cronExp) {
        this.cronExp = cronExp;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isAlertOnClientChanged() {
        return alertOnClientChanged;
    }

    public void setAlertOnClientChanged(boolean alertOnClientChanged) {
        this.alertOnClientChanged = alertOnClientChanged;
    }
}
