/*
 * Reads resources either as a tree of one type or as the flat list granted to a role.
 */
package com.garneno.security.service;

import com.garneno.security.domain.Resource;

import java.util.Collection;
import java.util.List;

public interface ResourceService {

	/**
	 * 该类型的顶层资源，各自带下级资源
	 */
	Collection<Resource> getAllResourceHierarchy(int type);

	List<Resource> getByRoleId(long roleId);
}
