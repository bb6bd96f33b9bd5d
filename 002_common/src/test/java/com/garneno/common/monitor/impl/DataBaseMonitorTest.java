/*
 * Checks DataBaseMonitor's report against the configured MariaDB. conf builds one JSON entry per
 * database, and monitor returns one "[url][message]<br/>" entry per failing database, in list
 * order.
 */
package com.garneno.common.monitor.impl;

import static org.junit.Assert.*;

import org.junit.Test;

import com.garneno.platform.util.ConfigUtils;

public class DataBaseMonitorTest {

	private static String conf(String url) {
		return "{\"driverClass\":\"org.mariadb.jdbc.Driver\",\"user\":\"" + ConfigUtils.JDBC_USERNAME
				+ "\",\"password\":\"" + ConfigUtils.JDBC_PASSWORD + "\",\"jdbcUrl\":\"" + url + "\",\"timeout\":3}";
	}

	@Test
	public void failingQueryAndDeadDatabasesAreReported() {
		DataBaseMonitor monitor = new DataBaseMonitor();
		// the tablespace query is Oracle's: on this MariaDB it fails, which is reported
		String queryFails = "[" + ConfigUtils.JDBC_URL + "][(conn=";
		monitor.setDataBaseConf("[" + conf(ConfigUtils.JDBC_URL) + "]");
		String report = monitor.monitor();
		assertTrue(report, report.startsWith(queryFails) && report.endsWith("]<br/>"));

		String wrongPort = ConfigUtils.JDBC_URL.replaceFirst("//[^/]+/", "//127.0.0.1:1/");
		monitor.setDataBaseConf("[" + conf(ConfigUtils.JDBC_URL) + "," + conf(wrongPort)
				+ ",{\"driverClass\":\"no.such.Driver\",\"jdbcUrl\":\"jdbc:none\"}]");
		report = monitor.monitor();
		assertTrue(report, report.startsWith(queryFails)
				&& report.endsWith("]<br/>[" + wrongPort + "][挂了]<br/>[jdbc:none][no.such.Driver]<br/>"));
	}
}
