/*
 * Implements IdentityValidator on three cookies, leaving the lookup and authentication to
 * getAuthenticationProvider. login authenticates a Verifier and then writes the identity, login
 * name and last login time cookies. currentPrincipal later maps the identity cookie back to a
 * Principal and refreshes its last request time. When singleClientLogin is on, a principal whose
 * stored last login time no longer matches the cookie is treated as logged out, so a newer login
 * elsewhere turns older clients away. Subclasses supply the three cookie names and that switch.
 */
package com.garneno.common.security.impl;

import com.garneno.common.security.AuthenticationException;
import com.garneno.common.security.IdentityValidator;
import com.garneno.common.security.Principal;
import com.garneno.common.security.Verifier;
import com.garneno.common.web.CookieUtils;

import java.util.Date;

import javax.servlet.http.Cookie;

/**
 * 以 Cookie 保存登录状态：登录用户 cookie 存其 identity，访客 cookie 存登录名，另存上次登录时间
 */
public abstract class CookieIdentityValidator implements IdentityValidator {

	/**
	 * Thirty days in seconds: 60*60*24*30 = 2592000.
	 */
	private static final int VISITOR_COOKIE_MAX_AGE = 60 * 60 * 24 * 30;

	protected abstract String getPrincipalcookieName();

	protected abstract String getvisitorCookieName();

	protected abstract String getLastLoginTimeCookieName();

	/**
	 * 为 true 时，同一用户只有最后登录的客户端有效
	 */
	protected abstract boolean singleClientLogin();

	@Override
	public boolean isVisited() {
		return currentVisitor() != null;
	}

	@Override
	public String currentVisitor() {
		Cookie cookie = CookieUtils.getCookie(getvisitorCookieName());
		return cookie == null ? null : cookie.getValue();
	}

	@Override
	public boolean isLogined() {
		return currentPrincipal() != null;
	}

	@Override
	public Principal currentPrincipal() {
		Cookie cookie = CookieUtils.getCookie(getPrincipalcookieName());
		// An empty value counts as not logged in, and logout writes exactly that value.
		if (cookie == null || cookie.getValue() == null || cookie.getValue().isEmpty()) {
			return null;
		}
		String identity = cookie.getValue();
		Principal principal;
		try {
			principal = getAuthenticationProvider().get(identity);
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			// 无法解析的 cookie 值
			return null;
		}
		// The check runs before the last request time is updated, so a rejected client never
		// refreshes it. For example, if the provider holds 12345 but this client's cookie still
		// has 12000 from an earlier login, the result is null.
		if (principal != null && singleClientLogin()) {
			Cookie time = CookieUtils.getCookie(getLastLoginTimeCookieName());
			if (time == null || !String.valueOf(principal.getLastLoginTime()).equals(time.getValue())) {
				return null;
			}
		}
		if (principal != null) {
			getAuthenticationProvider().setLastRequestTime(new Date(), identity);
		}
		return principal;
	}

	@Override
	public Principal login(Verifier verifier) throws AuthenticationException {
		Principal principal = getAuthenticationProvider().authenticate(verifier);
		if (principal == null) {
			throw new AuthenticationException("登录失败");
		}
		String identity = String.valueOf(principal.getIdentity());
		// Max-age -1 makes the identity a session cookie that the browser drops when it closes,
		// while the name and login time cookies last 30 days.
		writeCookie(getPrincipalcookieName(), identity, -1);
		writeCookie(getvisitorCookieName(), principal.getLoginName(), VISITOR_COOKIE_MAX_AGE);
		writeCookie(getLastLoginTimeCookieName(), String.valueOf(principal.getLastLoginTime()), VISITOR_COOKIE_MAX_AGE);
		getAuthenticationProvider().setLastRequestTime(new Date(), identity);
		return principal;
	}

	@Override
	public void logout() {
		// Max-age 0 deletes only the identity cookie; the visitor and last login time cookies
		// stay, so isVisited is still true after logout.
		writeCookie(getPrincipalcookieName(), "", 0);
	}

	private void writeCookie(String name, String value, int maxAge) {
		Cookie cookie = new Cookie(name, value);
		cookie.setPath("/");
		cookie.setMaxAge(maxAge);
		CookieUtils.writeCookie(cookie);
	}
}
