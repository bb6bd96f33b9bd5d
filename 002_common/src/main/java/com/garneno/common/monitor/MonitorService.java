/*
 * Contract to persist monitor data grouped by MonitorType as lists of row maps, and to look up a
 * server id from an IP address.
 */
package com.garneno.common.monitor;

import com.garneno.platform.exception.ServiceException;

import java.util.List;
import java.util.Map;

public interface MonitorService {
	
	public void saveMonitorData(Map<MonitorType,List<Map<String, Object>>> monitorData)throws ServiceException;
	
	public String getServerId(String ipAddress);
	
}
