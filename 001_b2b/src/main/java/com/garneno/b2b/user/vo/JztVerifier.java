/*
 * Adds a branch identifier to the inherited login-name and password check, set at construction and
 * changeable later.
 */
package com.garneno.b2b.user.vo;

import com.garneno.common.security.impl.PasswordVerifier;

public class JztVerifier extends PasswordVerifier{
	private String branchId;
	
	/**
	 * The branch is stored as given, with no null check.
	 */
	public JztVerifier(String loginName, String password, String branch) {
		super(loginName, password);
		this.branchId = branch;
	}
	public String getBranchId() {
		return branchId;
	}
	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}
	
}
