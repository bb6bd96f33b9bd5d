/*
 * Extends the common identity validator with reading and setting the current branch id, and with
 * the user name from the previous login.
 */
package com.garneno.b2b.support.security;

import com.garneno.common.security.IdentityValidator;

public interface JztIndentityValidator extends IdentityValidator {
	
	/**
	 * 当前分公司
	 * */
	public String currentBranchId();
	
	/**
	 * 设置当前分公司
	 * */
	public void setCurrentBranchId(String branchId);
	
	/**
	 * 上一次登陆用户名称
	 * */
	public String lastLoginUserName();
	
}
