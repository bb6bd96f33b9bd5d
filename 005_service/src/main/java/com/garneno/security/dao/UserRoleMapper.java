package com.garneno.security.dao;

import com.garneno.common.dao.mybatis.MybatisMapper;
import com.garneno.security.domain.UserRole;

public interface UserRoleMapper extends MybatisMapper {

	int insert(UserRole userRole);

	int deleteByUser(Long userAgentId);
}
