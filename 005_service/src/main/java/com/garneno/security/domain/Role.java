/*
 * Serializable bean for a role as RoleMapper reads and writes it: id, name, the branch and
 * customer it belongs to, and an Integer default flag.
 */
package com.garneno.security.domain;

import java.io.Serializable;

public class Role implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so it may be null. RoleMapper's selectByPrimaryKey, deleteByPrimaryKey and
	 * updateByPrimaryKey all address a role by this id.
	 */
	private Long roleId;

	private String roleName;

	private String branchId;

	private Long custId;

	private Integer isDefault;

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

	public String getBranchId() {
		return branchId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public Long getCustId() {
		return custId;
	}

	public void setCustId(Long custId) {
		this.custId = custId;
	}

	public Integer getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Integer isDefault) {
		this.isDefault = isDefault;
	}
}
