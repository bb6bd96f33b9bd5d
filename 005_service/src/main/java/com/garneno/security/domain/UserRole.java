/*
 * Serializable link bean pairing one user agent id with one role id. UserRoleMapper.insert writes
 * one pair, and its deletes remove pairs by either side.
 */
package com.garneno.security.domain;

import java.io.Serializable;

public class UserRole implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long userAgentId;

	private Long roleId;

	public Long getUserAgentId() {
		return userAgentId;
	}

	public void setUserAgentId(Long userAgentId) {
		this.userAgentId = userAgentId;
	}

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}
}
