/*
 * Polls a list of EasyMonitor checks on a fixed schedule and hands their joined warnings to
 * EasyMonitorAlert, which starts, replaces or ends the repeated alert. Spring calls
 * afterPropertiesSet to start a single-thread scheduler that runs this object after delay seconds
 * and then every period seconds. Spring calls destroy to shut that scheduler down. The static
 * enabled flag is shared by every instance, and while it is false each run cancels the current
 * alert timer instead of polling.
 */
package com.garneno.common.monitor;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

public class EasyMonitorTask implements Runnable, InitializingBean, DisposableBean {

    /** check the easy monitor state enable or disable */
    public static boolean enabled = true;

    private final static Logger log = LoggerFactory.getLogger(EasyMonitorTask.class);

    private long delay;
    private long period;

    private List<EasyMonitor> easyMonitors;
    private EasyMonitorAlert easyMonitorAlert;
    private ScheduledExecutorService scheduledExecutorService;

    @Override
    public void afterPropertiesSet() throws Exception {
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // scheduleAtFixedRate rejects a period of zero or less, and if run ever throws, later runs
        // are suppressed.
        scheduledExecutorService.scheduleAtFixedRate(this,delay,period, TimeUnit.SECONDS);
    }

    @Override
    public void destroy() {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
    }

    @Override
    public void run() {

        if (enabled) {
            StringBuilder message = new StringBuilder();
            try {
                String warning;
                // Each warning is followed by a full-width semicolon: for example, "cpu high",
                // null and "disk full" give "cpu high；disk full；". An empty result tells
                // alertStart that all is well.
                for (EasyMonitor monitor : easyMonitors) {
                    warning = monitor.monitor();
                    if (StringUtils.isNotBlank(warning)) {
                        message.append(warning).append("；");
                    }
                }
            } catch (Exception e) {
                // An exception from any monitor ends the loop and skips the monitors after it. Its
                // text is appended, so the failure itself becomes the alert.
                log.error("monitor error!", e);
                message.append(e);
            }
            easyMonitorAlert.alertStart(message.toString());
        } else {
            // Disabling cancels the timer and forgets its warning, so the same warning starts a new
            // timer once enabled again; the timer field stays set, so a recovery still sends its
            // notice.
            if (easyMonitorAlert.getTimer() != null) {
                easyMonitorAlert.getTimer().cancel();
                easyMonitorAlert.setSendMessage(null);
            }
        }

    }

    public long getDelay() {
        return delay;
    }

    /**
     * default 0
     * @param delay
     */
    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getPeriod() {
        return period;
    }

    /**
     * unit: second
     * @param period
     */
    public void setPeriod(long period) {
        this.period = period;
    }

    public List<EasyMonitor> getEasyMonitors() {
        return easyMonitors;
    }

    public void setEasyMonitors(List<EasyMonitor> easyMonitors) {
        this.easyMonitors = easyMonitors;
    }

    public EasyMonitorAlert getEasyMonitorAlert() {
        return easyMonitorAlert;
    }

    public void setEasyMonitorAlert(EasyMonitorAlert easyMonitorAlert) {
        this.easyMonitorAlert = easyMonitorAlert;
    }
}
