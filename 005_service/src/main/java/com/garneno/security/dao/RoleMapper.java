/*
 * Declares the role queries and writes: the role ids a user agent holds, the action and resource
 * ids a role grants, roles by customer or branch, single-role reads and writes by id, and default
 * role ids.
 */
package com.garneno.security.dao;

import com.garneno.common.dao.mybatis.MybatisMapper;
import com.garneno.security.domain.Role;

import java.util.List;

public interface RoleMapper extends MybatisMapper {

	List<Long> getRoleIdArrayByUser(long userAgentId);

	List<Long> getActionIdArrayByRole(long roleId);

	List<Long> getResourceIdArrayByRole(long roleId);

	List<Role> selectByCustId(long custId);

	List<Role> selectByBranch(String branchId);

	Role selectByPrimaryKey(long roleId);

	int deleteByPrimaryKey(long roleId);

	int updateByPrimaryKey(Role role);

	int insert(Role role);

	/** 分公司的默认角色 */
	List<Long> getDefaultRoleIdBranch(String branchId);

	/** 不分分公司的默认角色 */
	List<Long> getDefaultRoleId();
}
