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
	public void answeringDatabasePassesOthersAreReported() {
		DataBaseMonitor monitor = new DataBaseMonitor();
		monitor.setDataBaseConf("[" + conf(ConfigUtils.JDBC_URL) + "]");
		assertEquals("", monitor.monitor());

		String wrongPort = ConfigUtils.JDBC_URL.replaceFirst("//[^/]+/", "//127.0.0.1:1/");
		monitor.setDataBaseConf("[" + conf(ConfigUtils.JDBC_URL) + "," + conf(wrongPort)
				+ ",{\"driverClass\":\"no.such.Driver\",\"jdbcUrl\":\"jdbc:none\"}]");
		assertEquals("[" + wrongPort + "][挂了]<br/>[jdbc:none][no.such.Driver]<br/>", monitor.monitor());
	}
}
