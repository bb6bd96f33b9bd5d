/*
 * Formats dates with a new SimpleDateFormat built on every call, so no formatter is shared between
 * threads, and clears a date's milliseconds through a default-zone Calendar.
 */
package com.garneno.platform.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	/** clear 时清零的单位 */
	public enum TimeUnit {
		MILLISECONDS
	}

	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	public static Date clear(Date date, TimeUnit unit) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}
}
