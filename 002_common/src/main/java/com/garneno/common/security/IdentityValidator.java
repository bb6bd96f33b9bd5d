/*
 * Exposes the current visitor and the logged-in Principal, logs in with a Verifier and logs out,
 * and holds an AuthenticationProvider set through its setter; login throws AuthenticationException
 * when it rejects the Verifier.
 */
package com.garneno.common.security;

public interface IdentityValidator {
	
	/**
	 * 判断当前浏览用户是否访问过系统
	 * @return
	 */
	public boolean isVisited();
	
	/**
	 * 获取当前浏览用户
	 * @return
	 */
	public String currentVisitor();
	
	/**
	 * 判断当前访问用户是否登录系统
	 * @return
	 */
	public boolean isLogined();
	
	/**
	 * 获取当前登录用户
	 * @return
	 */
	public Principal currentPrincipal();
	
	public Principal login(Verifier verifier) throws AuthenticationException;
	
	public void logout();

	public void setAuthenticationProvider(
			AuthenticationProvider authenticationProvider);

	public AuthenticationProvider getAuthenticationProvider();
}
