package com.garneno.platform.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	/** clear 时清零到该单位为止的各字段 */
	public enum TimeUnit {
		MILLISECONDS, SECONDS, MINUTES, HOURS
	}

	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	public static Date clear(Date date, TimeUnit unit) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int[] fields = { Calendar.MILLISECOND, Calendar.SECOND, Calendar.MINUTE, Calendar.HOUR_OF_DAY };
		for (int i = 0; i <= unit.ordinal(); i++) {
			c.set(fields[i], 0);
		}
		return c.getTime();
	}
}
