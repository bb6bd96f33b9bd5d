/*
 * Returns this JVM's process id through ProcessHandle, and a random UUID as 32 hex characters with
 * its four hyphens removed.
 */
package com.garneno.platform.util;

import java.util.UUID;

public class AppUtils {

	public static long getPID() {
		return ProcessHandle.current().pid();
	}

	public static String getUUID() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
