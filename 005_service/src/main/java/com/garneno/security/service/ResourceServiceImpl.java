/*
 * Spring service named resourceService over RoleResourceMapper. It builds a resource tree in
 * memory from a single flat query by type, and returns the per-role list unchanged.
 */
package com.garneno.security.service;

import com.garneno.security.dao.RoleResourceMapper;
import com.garneno.security.domain.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("resourceService")
public class ResourceServiceImpl implements ResourceService {

	@Autowired
	private RoleResourceMapper roleResourceMapper;

	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public Collection<Resource> getAllResourceHierarchy(int type) {
		List<Resource> all = roleResourceMapper.selectResourceByType(type);
		// The first pass resets every node's children and indexes it by id, so a child can be
		// attached even when its parent comes later in the list.
		Map<Long, Resource> byId = new HashMap<Long, Resource>();
		for (Resource resource : all) {
			resource.setChildrenResources(new ArrayList<Resource>());
			byId.put(resource.getResourceId(), resource);
		}
		Collection<Resource> top = new ArrayList<Resource>();
		for (Resource resource : all) {
			// A null or unknown parent makes the node a root. For example, rows 1 (parent null), 2
			// (parent 1) and 3 (parent 9) give roots 1 and 3, with 2 under 1. If two rows share an
			// id, the later one gets the children.
			Resource parent = resource.getParentId() == null ? null : byId.get(resource.getParentId());
			if (parent == null) {
				top.add(resource);
			} else {
				parent.getChildrenResources().add(resource);
			}
		}
		// Roots and child lists keep the order the mapper returned; nothing here sorts by sortNo.
		return top;
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public List<Resource> getByRoleId(long roleId) {
		return roleResourceMapper.selectResourceByRoleId(roleId);
	}
}
