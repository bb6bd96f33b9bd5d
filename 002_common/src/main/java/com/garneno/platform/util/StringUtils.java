/*
 * Adds a null-or-zero-length check to commons-lang StringUtils; a string of only spaces counts as
 * non-empty.
 */
package com.garneno.platform.util;

public class StringUtils extends org.apache.commons.lang.StringUtils {

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
