/*
 * Pair of login name and password passed through the Verifier interface to an authentication
 * provider; with no setters, neither value changes after construction.
 */
package com.garneno.common.security.impl;

import com.garneno.common.security.Verifier;

/**
 * 登录名 + 密码
 */
public class PasswordVerifier implements Verifier {

	private String loginName;

	private String password;

	public PasswordVerifier(String loginName, String password) {
		this.loginName = loginName;
		this.password = password;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getPassword() {
		return password;
	}
}
