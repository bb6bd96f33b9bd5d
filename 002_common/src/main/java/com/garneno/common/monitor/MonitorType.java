/*
 * Lists the monitored metric kinds, each carrying a description string that GetDes returns, and
 * maps free-form type names to these constants.
 */
package com.garneno.common.monitor;

/** 监控类型 */
public enum MonitorType {
	CPU("CPU"),				//CPU
	IO("IO"),					//磁盘IO
	LOAD("LOADAVG"),		//负载
	LOG("log"),				//日志
	MEMORY("MEMORY"),		//内存
	NET("NET"),				//交换
	NETSTAT("NETSTAT"),	//网络链接
	PING("PING"),			//网络连通
	GC("FULLGC"),			//fullgc
	STACK("STACK"),		//进程栈
	DISK("DISK"),			//磁盘大小
	DBLOG("DBLOG"),		//SQL执行时间
	URL("url"),				//URL最大并发数
	DBCONECTION("DBConnections"),			//数据库连接数: maxConnections, initialConnections
	UNKOWN("");
	
	private String des;
	
	private MonitorType(String des) {
		this.des = des;
	}
	
	public String GetDes(){
		return this.des;
	}

	/**
	 * Matching ignores case because the name is upper-cased first, so "loadavg", "Load" and "LOAD"
	 * all give LOAD, and "fullgc" gives GC. A null name throws NullPointerException, and any
	 * unmatched name, including an empty one, gives UNKOWN.
	 */
	public static MonitorType getMonitorType(String typeName){
		typeName = typeName.toUpperCase();

		if("CPU".equals(typeName))
			return CPU;
		if("IO".equals(typeName))
			return IO;
		if("LOADAVG".equals(typeName) || "LOAD".equals(typeName) )
			return LOAD;
		if("LOG".equals(typeName))
			return LOG;
		if("MEMORY".equals(typeName))
			return MEMORY;
		if("NET".equals(typeName))
			return NET;
		if("NETSTAT".equals(typeName))
			return NETSTAT;
		if("PING".equals(typeName))
			return PING;
		if("GC".equals(typeName)|| "FULLGC".equals(typeName))
			return GC;
		if("STACK".equals(typeName))
			return STACK;

		if("DISK".equals(typeName))
			return DISK;

		if("DBLOG".equals(typeName))
			return DBLOG;
		if("URL".equals(typeName))
			return URL;
		// Accepts "DBCONNECTION", "DB" or the des value "DBConnections".
		if("DBCONNECTION".equals(typeName) || "DB".equals(typeName) || "DBCONNECTIONS".equals(typeName))
			return DBCONECTION;


		return UNKOWN;
	}

}
