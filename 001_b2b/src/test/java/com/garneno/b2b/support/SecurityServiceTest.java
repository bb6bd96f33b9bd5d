package com.garneno.b2b.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garneno.b2b.WebTestSupport;
import com.garneno.security.dao.RoleMapper;
import com.garneno.security.domain.Resource;
import com.garneno.security.domain.Role;
import com.garneno.security.service.ResourceService;
import com.garneno.security.service.RoleService;
import com.garneno.security.vo.RoleVo;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class SecurityServiceTest extends WebTestSupport {

	@Autowired
	private RoleService roleService;

	@Autowired
	private ResourceService resourceService;

	@Autowired
	private RoleMapper roleMapper;

	@Test
	public void resourceHierarchyOfAType() {
		Collection<Resource> top = resourceService.getAllResourceHierarchy(2);
		assertEquals(1, top.size());
		Resource member = top.iterator().next();
		assertEquals("会员中心", member.getResourceName());
		assertTrue(member.getChildrenResources().size() >= 3);
		for (Resource child : member.getChildrenResources()) {
			assertEquals(Integer.valueOf(2), child.getType());
		}
	}

	@Test
	public void defaultRoleOfTheBranchElseTheGlobalOne() {
		assertEquals(Arrays.asList(2L), roleMapper.getDefaultRoleIdBranch("J06"));
		assertEquals(Arrays.asList(3L), roleMapper.getDefaultRoleId());
		assertTrue(roleMapper.getDefaultRoleIdBranch("J02").isEmpty());
	}

	@Test
	public void roleWithItsResourcesActionsAndUsers() throws Exception {
		String branch = "T" + (System.nanoTime() % 1000000);
		Role role = new Role();
		role.setRoleName("测试角色");
		role.setBranchId(branch);
		roleService.createRole(role, new HashSet<Long>(Arrays.asList(10L, 11L)), new HashSet<Long>(Arrays.asList(1L)));
		RoleVo vo = roleService.getByBranch(branch).get(0);
		assertEquals(role.getRoleId(), vo.getRoleId());
		assertEquals(2, vo.getResourceList().size());
		assertEquals("审批", vo.getActionList().get(0).getCaption());

		roleService.updateRole(role, new HashSet<Long>(Arrays.asList(12L)), Collections.<Long>emptySet());
		assertEquals(new HashSet<Long>(Arrays.asList(12L)), new HashSet<Long>(roleService.getResourceIdArrayByRole(role.getRoleId())));
		assertTrue(roleService.getActionIdArrayByRole(role.getRoleId()).isEmpty());

		long userId = -System.nanoTime();
		assertTrue(roleService.getRoleIdArrayByUser(userId).isEmpty());
		roleService.updateUserRole(userId, new HashSet<Long>(Arrays.asList(role.getRoleId())));
		assertEquals(Arrays.asList(role.getRoleId()), Arrays.asList(roleService.getRoleIdArrayByUser(userId).toArray()));
		roleService.delete(role.getRoleId());
	}
}
