/*
 * Maintains user-agent-to-role links: insert one, delete those of a user or a role, list users of
 * a role.
 */
package com.garneno.security.dao;

import com.garneno.common.dao.mybatis.MybatisMapper;
import com.garneno.security.domain.UserRole;

import java.util.List;

public interface UserRoleMapper extends MybatisMapper {

	int insert(UserRole userRole);

	int deleteByUser(Long userAgentId);

	List<Long> selectUserByRole(long roleId);

	int deleteByRole(long roleId);
}
