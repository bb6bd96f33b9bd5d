/*
 * Checks that getMonitorType accepts both lower- and upper-case names and aliases: LoadAvg for
 * LOAD, FULLGC for GC, and both db and DBConnections for DBCONECTION.
 */
package com.garneno.common.monitor;

import static org.junit.Assert.*;

import org.junit.Test;

public class MonitorTypeTest {

	@Test
	public void namesMapToTheirTypes() {
		assertEquals(MonitorType.CPU, MonitorType.getMonitorType("cpu"));
		assertEquals(MonitorType.DISK, MonitorType.getMonitorType("DISK"));
		assertEquals(MonitorType.LOAD, MonitorType.getMonitorType("LoadAvg"));
		assertEquals(MonitorType.GC, MonitorType.getMonitorType("FULLGC"));
		assertEquals(MonitorType.DBCONECTION, MonitorType.getMonitorType("db"));
		assertEquals(MonitorType.DBCONECTION, MonitorType.getMonitorType("DBConnections"));
	}
}
