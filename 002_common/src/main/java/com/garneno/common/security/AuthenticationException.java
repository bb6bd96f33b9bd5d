/*
 * Checked exception whose message is shown to the user; CookieIdentityValidator.login throws it
 * when authentication yields no principal.
 */
package com.garneno.common.security;

/**
 * 认证失败，消息给用户看
 */
public class AuthenticationException extends Exception {

	private static final long serialVersionUID = 1L;

	public AuthenticationException(String message) {
		super(message);
	}
}
