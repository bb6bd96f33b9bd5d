/*
 * MyBatis mapper keyed by role id: insert a RoleAction, delete by role, select Actions for that
 * role.
 */
package com.garneno.security.dao;

import com.garneno.common.dao.mybatis.MybatisMapper;
import com.garneno.security.domain.Action;
import com.garneno.security.domain.RoleAction;

import java.util.List;

public interface RoleActionMapper extends MybatisMapper {

	int insert(RoleAction roleAction);

	int deleteRoleAction(long roleId);

	List<Action> selectActionByRoleId(long roleId);
}
