/*
 * Static helpers that reach the current request and response through Spring's
 * RequestContextHolder, so they work only on a thread bound to a request; elsewhere
 * currentRequestAttributes throws IllegalStateException. Values are URL-encoded on write and
 * decoded on read, so a value such as a b is stored as a+b and read back as a b.
 */
package com.garneno.common.web;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 读写当前请求/响应的 Cookie（值按 UTF-8 URL 编码保存）
 */
public class CookieUtils {

	private static ServletRequestAttributes attributes() {
		return (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
	}

	public static Cookie getCookie(String name) {
		HttpServletRequest request = attributes().getRequest();
		Cookie[] cookies = request.getCookies();
		if (cookies == null) {
			return null;
		}
		for (Cookie cookie : cookies) {
			if (cookie.getName().equals(name)) {
				// The matching cookie is cloned so decoding never alters the request's own Cookie;
				// the first cookie with that name wins.
				Cookie copy = (Cookie) cookie.clone();
				try {
					// URLDecoder throws IllegalArgumentException on a malformed escape such as a
					// lone %.
					copy.setValue(cookie.getValue() == null ? null : URLDecoder.decode(cookie.getValue(), "UTF-8"));
				} catch (UnsupportedEncodingException | IllegalArgumentException e) {
					// 保留原值
				}
				return copy;
			}
		}
		return null;
	}

	public static void writeCookie(Cookie cookie) {
		try {
			if (cookie.getValue() != null) {
				// The given Cookie is changed in place, so writing the same object twice would
				// encode its value twice.
				cookie.setValue(URLEncoder.encode(cookie.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		attributes().getResponse().addCookie(cookie);
	}
}
