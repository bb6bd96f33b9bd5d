/*
 * Declares role-to-resource link writes (insert one link, delete every link of a role) and
 * resource reads by type or by granted role.
 */
package com.garneno.security.dao;

import com.garneno.common.dao.mybatis.MybatisMapper;
import com.garneno.security.domain.Resource;
import com.garneno.security.domain.RoleResource;

import java.util.List;

public interface RoleResourceMapper extends MybatisMapper {

	int insert(RoleResource roleResource);

	int deleteRoleResource(long roleId);

	List<Resource> selectResourceByType(int type);

	List<Resource> selectResourceByRoleId(long roleId);
}
