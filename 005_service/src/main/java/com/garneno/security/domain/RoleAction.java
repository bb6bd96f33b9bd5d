/*
 * Serializable link bean pairing one role id with one action id, with plain getters and setters.
 */
package com.garneno.security.domain;

import java.io.Serializable;

public class RoleAction implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long roleId;

	private Long actionId;

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public Long getActionId() {
		return actionId;
	}

	public void setActionId(Long actionId) {
		this.actionId = actionId;
	}
}
