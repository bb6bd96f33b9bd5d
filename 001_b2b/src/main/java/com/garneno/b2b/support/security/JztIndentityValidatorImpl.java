/*
 * Cookie-based identity validator for this site. It gives the base class its cookie names and the
 * authentication provider bean named "userService", and turns off single-client login. It also
 * stores the selected branch in a cookie of its own. lastLoginUserName reads the visitor cookie
 * directly and does not check whether anyone is logged in now.
 */
package com.garneno.b2b.support.security;

import com.garneno.common.security.AuthenticationProvider;
import com.garneno.common.security.impl.CookieIdentityValidator;
import com.garneno.common.web.CookieUtils;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;

import org.springframework.stereotype.Service;

@Service("jztIndentityValidator")
public class JztIndentityValidatorImpl extends CookieIdentityValidator implements JztIndentityValidator {

	@Resource(name="userService")
	private AuthenticationProvider authenticationProvider;
	
	/**
	 * 登录用户名保存CookieName 
	 */
	public final static String PRINCIPALCOOKIE_NAME = "jzt_principal";
	/**
	 * 用户名(非登陆名)
	 */
	public final static String VISITORCOOKIE_NAME = "jzt_visitor";
	/**
	 * 用户上次登录时间  
	 */
	public final static String LAST_LOGIN_TIME = "jzt_last_login_time";
	
	
	public final static String BRANCH_ID_COOKIE_NAME = "BRANCH_ID";
	/**
	 * 30 days in seconds: 60*60*24*30 = 2,592,000.
	 */
	private static final int BRANCH_COOKIE_MAX_AGE = 60*60*24*30;
	
/* ------------------------------------------------------------------------------- */
//	setter and getter
/* ------------------------------------------------------------------------------- */
	
	public void setAuthenticationProvider(AuthenticationProvider authenticationProvider) {
		this.authenticationProvider = authenticationProvider;
	}
	
	@Override
	public AuthenticationProvider getAuthenticationProvider() {
		return this.authenticationProvider;
	}

	@Override
	protected String getPrincipalcookieName() {
		return JztIndentityValidatorImpl.PRINCIPALCOOKIE_NAME;
	}

	@Override
	protected String getvisitorCookieName() {
		return JztIndentityValidatorImpl.VISITORCOOKIE_NAME;
	}

	@Override
	protected boolean singleClientLogin() {
		return false;
	}

	@Override
	protected String getLastLoginTimeCookieName() {
		return JztIndentityValidatorImpl.LAST_LOGIN_TIME;
	}

	@Override
	public String currentBranchId() {
		// A missing cookie yields null, meaning no branch has been chosen yet in this browser.
		Cookie cookie = CookieUtils.getCookie(BRANCH_ID_COOKIE_NAME);
		
		if(cookie == null)
			return null;
		else
			return cookie.getValue();
	}
	
	/**
	 * 设置当前分公司
	 * */
	@Override
	public void setCurrentBranchId(String branchId) {
		Cookie cookie = new Cookie(BRANCH_ID_COOKIE_NAME, branchId);
		// Path "/" makes the cookie visible on every path of the site, and the max age keeps it
		// across browser restarts for 30 days.
		cookie.setPath("/");
		cookie.setMaxAge(BRANCH_COOKIE_MAX_AGE);
		CookieUtils.writeCookie(cookie);
	}
	
	/**
	 * 上一次登陆用户名称
	 * */
	public String lastLoginUserName(){
		
		// Uses the overridden visitor cookie name, so this reads "jzt_visitor"; a missing cookie
		// gives null.
		Cookie visitorCookie = CookieUtils.getCookie(getvisitorCookieName());
		
		if(visitorCookie == null)
			return null;
		else
			return visitorCookie.getValue();
	}

}
