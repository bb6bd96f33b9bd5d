/*
 * Contract for receiving one entry that maps a key to a map of ServerMonitor values.
 */
package com.garneno.common.monitor;

import com.garneno.common.monitor.domain.ServerMonitor;

import java.util.Map;

public interface MonitorReportService {
	void setSrvMonitorEntry(Map.Entry<String, Map<String, ServerMonitor>> monitorLog);
}
