/*
 * Holds the five connection settings of a monitored database as a plain JavaBean; they match, one
 * for one, the parameters of DataBaseMonitorUtil.isActivity.
 */
package com.garneno.common.monitor.impl;

/**
 * 被监控数据库的连接配置，由 DataBaseMonitor 从 JSON 读入；timeout 单位为秒
 */
public class DataBase {
    private String driverClass;
    private String user;
    private String password;
    private String jdbcUrl;
    /**
     * Defaults to 0, which DriverManager.setLoginTimeout and Connection.isValid both read as no
     * time limit.
     */
    private int timeout;

    public String getDriverClass() {
        return driverClass;
    }

    public void setDriverClass(String driverClass) {
        this.driverClass = driverClass;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getJdbcUrl() {
        return jdbcUrl;
    }

    public void setJdbcUrl(String jdbcUrl) {
        this.jdbcUrl = jdbcUrl;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
