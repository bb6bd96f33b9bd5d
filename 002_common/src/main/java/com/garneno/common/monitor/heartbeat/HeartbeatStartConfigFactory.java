/*
 * Spring FactoryBean that builds one AppHeartbeatStart from its configured properties when
 * afterPropertiesSet runs, and hands out that same object from getObject. isSingleton is true, so
 * the container keeps that single instance. Setters called after initialization do not change the
 * object already built.
 */
package com.garneno.common.monitor.heartbeat;

import com.garneno.common.monitor.heartbeat.domain.AppHeartbeatStart;
import com.garneno.platform.util.AppUtils;
import com.garneno.platform.util.StringUtils;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

public class HeartbeatStartConfigFactory implements FactoryBean<AppHeartbeatStart>, InitializingBean {
    private String schemaName;
    private String schemaGroup;
    private String alertString;
    private String watchmen;
    private String instanceId;

    /**
     * Stays null until afterPropertiesSet runs, so getObject returns null if it is called earlier.
     */
    AppHeartbeatStart heartbeatConfig;

    @Override
    public void afterPropertiesSet() throws Exception {
        heartbeatConfig = new AppHeartbeatStart();
        heartbeatConfig.setSchemaName(schemaName);
        heartbeatConfig.setSchemaGroup(schemaGroup);
        heartbeatConfig.setAlertString(alertString);
        heartbeatConfig.setWatchmen(watchmen);
        heartbeatConfig.setInstanceId(instanceId);
        // When StringUtils.isNullOrEmpty reports no configured instance id, one is made from the
        // process id and a UUID joined by ":". It is also written back to the field, so
        // getInstanceId reports the generated value.
        if (StringUtils.isNullOrEmpty(instanceId)) {
            instanceId = AppUtils.getPID() + ":" + AppUtils.getUUID();
            heartbeatConfig.setInstanceId(instanceId);
        }
    }

    @Override
    public AppHeartbeatStart getObject() throws Exception {
        return heartbeatConfig;
    }

    @Override
    public Class<?> getObjectType() {
        return AppHeartbeatStart.class;
    }

    @Override
    public boolean isSingleton() {
        return true;
    }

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

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }
}
