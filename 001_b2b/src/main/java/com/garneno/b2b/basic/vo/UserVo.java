/*
 * Adds a role id and role name to UserAgent, so it is still a Principal whose identity comes from
 * branchId and userAgentId.
 */
package com.garneno.b2b.basic.vo;

import com.garneno.b2b.basic.domain.UserAgent;

public class UserVo extends UserAgent
{
	private Long roleId;

	private String roleName;

	public Long getRoleId()
	{
		return roleId;
	}

	public void setRoleId(Long roleId)
	{
		this.roleId = roleId;
	}

	public String getRoleName()
	{
		return roleName;
	}

	public void setRoleName(String roleName)
	{
		this.roleName = roleName;
	}
}
