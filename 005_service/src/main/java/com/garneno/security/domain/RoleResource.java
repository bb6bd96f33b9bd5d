/*
 * Serializable link bean pairing one role id with one resource id; RoleResourceMapper.insert
 * writes one such pair.
 */
package com.garneno.security.domain;

import java.io.Serializable;

public class RoleResource implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long roleId;

	private Long resourceId;

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public Long getResourceId() {
		return resourceId;
	}

	public void setResourceId(Long resourceId) {
		this.resourceId = resourceId;
	}
}
