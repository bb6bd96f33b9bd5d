/*
 * Serializable view of one role that carries its id and name together with the full Action and
 * Resource objects it grants; RoleService.getByBranch returns a list of these.
 */
package com.garneno.security.vo;

import com.garneno.security.domain.Action;
import com.garneno.security.domain.Resource;

import java.io.Serializable;
import java.util.List;

public class RoleVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long roleId;

	private String roleName;

	/**
	 * Holds whole Action objects, unlike RoleService.getActionIdArrayByRole, which returns only
	 * ids.
	 */
	private List<Action> actionList;

	/**
	 * Flat list of granted resources; the child collections stay unfilled unless built separately.
	 */
	private List<Resource> resourceList;

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public List<Action> getActionList() {
		return actionList;
	}

	public void setActionList(List<Action> actionList) {
		this.actionList = actionList;
	}

	public List<Resource> getResourceList() {
		return resourceList;
	}

	public void setResourceList(List<Resource> resourceList) {
		this.resourceList = resourceList;
	}
}
