/*
 * Checks whether a database accepts a JDBC connection within a timeout; it keeps no state and logs
 * connection failures instead of throwing them.
 */
package com.garneno.common.monitor.impl;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataBaseMonitorUtil {
    private static final Logger log = LoggerFactory.getLogger(DataBaseMonitorUtil.class);

    // 在 timeout 秒内能连上并且连接有效即为存活
    public static boolean isActivity(String driverClass, String user, String password, String jdbcUrl, int timeout)
            throws ClassNotFoundException {
        // Loading the driver class lets it register with DriverManager; a missing class propagates
        // as ClassNotFoundException rather than returning false.
        Class.forName(driverClass);
        // The login timeout is a static DriverManager setting, shared by every later getConnection
        // in the JVM.
        DriverManager.setLoginTimeout(timeout);
        try (Connection con = DriverManager.getConnection(jdbcUrl, user, password)) {
            return con.isValid(timeout);
        } catch (SQLException e) {
            log.error("[" + jdbcUrl + "][" + e.getMessage() + "]");
            return false;
        }
    }
}
