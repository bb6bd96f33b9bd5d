/*
 * Wraps one HttpServletRequest and converts its parameters on demand, trimming numeric and date
 * input. A conversion failure yields null instead of an exception, just as a missing parameter
 * does.
 */
package com.garneno.common.web;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

/**
 * 读取请求参数；缺少、为空或无法转换时返回 null
 */
public class HttpParameterParser {

	private static final String[] DATE_PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" };

	private final HttpServletRequest request;

	private HttpParameterParser(HttpServletRequest request) {
		this.request = request;
	}

	public static HttpParameterParser newInstance(HttpServletRequest request) {
		return new HttpParameterParser(request);
	}

	public String getString(String name) {
		String value = request.getParameter(name);
		// Only missing and empty strings become null; whitespace such as two spaces is returned
		// unchanged, and the numeric getters then fail on it and return null.
		return value == null || value.isEmpty() ? null : value;
	}

	public Integer getInteger(String name) {
		try {
			String value = getString(name);
			// Trimming lets 12 with spaces around it parse as 12, while out-of-range input such as
			// 99999999999 throws NumberFormatException and gives null.
			return value == null ? null : Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public Long getLong(String name) {
		try {
			String value = getString(name);
			return value == null ? null : Long.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public Date getDate(String name) {
		String value = getString(name);
		if (value == null) {
			return null;
		}
		for (String pattern : DATE_PATTERNS) {
			// A new SimpleDateFormat is made for each attempt because the class is not
			// thread-safe; non-lenient mode rejects a month of 13 instead of rolling it into the
			// next year.
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			format.setLenient(false);
			try {
				// The date-time pattern is tried first; a day-only value fails it and is then
				// parsed by the second pattern as midnight.
				return format.parse(value.trim());
			} catch (ParseException e) {
				// 试下一种格式
			}
		}
		return null;
	}
}
