/*
 * Tests RoleService role creation, lookup, update and deletion, and uses direct SQL to check that
 * role_resource, role_action and user_role rows follow. The cache tests insert link rows straight
 * into the tables and expect the service's set lookups to keep returning the earlier sets until
 * updateRole or updateUserRole replaces the links. Role names, customer ids and logins are made
 * from System.nanoTime so that repeated runs against the same database do not clash.
 */
package com.garneno.b2b.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.garneno.b2b.WebTestSupport;
import com.garneno.security.domain.Action;
import com.garneno.security.domain.Resource;
import com.garneno.security.domain.Role;
import com.garneno.security.service.RoleService;
import com.garneno.security.vo.RoleVo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** RoleServiceImp of 005_service in the shop's context, over MariaDB and memcached */
public class RoleServiceTest extends WebTestSupport {

	@Autowired
	private RoleService roleService;
	@Autowired
	private DataSource dataSource;

	private static Set<Long> ids(Long... ids) {
		return new HashSet<Long>(Arrays.asList(ids));
	}

	/**
	 * createRole is expected to fill in roleId on the passed role, since callers read it back. A
	 * custId from nanoTime lets getByCustId find only this role.
	 */
	private Role newRole(Set<Long> resources, Set<Long> actions) {
		Role role = new Role();
		role.setRoleName("角色" + System.nanoTime());
		role.setBranchId(BRANCH);
		role.setCustId(System.nanoTime());
		roleService.createRole(role, resources, actions);
		return role;
	}

	@Test
	public void createRoleLinksResourcesAndActionsAndTheRoleCallsWork() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		Role role = newRole(ids(11L, 12L), ids(1L));
		long id = role.getRoleId();
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("SELECT COUNT(*) FROM role_resource WHERE role_id = ?", Integer.class, id));
		assertEquals(Long.valueOf(1), jdbc.queryForObject("SELECT action_id FROM role_action WHERE role_id = ?", Long.class, id));

		RoleVo vo = null;
		// getByBranch returns every role of the branch, so the loop picks this role out by id.
		for (RoleVo each : roleService.getByBranch(BRANCH)) {
			if (each.getRoleId() == id) {
				vo = each;
			}
		}
		assertNotNull(vo);
		Set<Long> resources = new HashSet<Long>();
		for (Resource r : vo.getResourceList()) {
			resources.add(r.getResourceId());
		}
		assertEquals(ids(11L, 12L), resources);
		Set<Long> actions = new HashSet<Long>();
		for (Action a : vo.getActionList()) {
			actions.add(a.getActionId());
		}
		assertEquals(ids(1L), actions);
		// get(0) is safe because no other role shares this custId.
		assertEquals(role.getRoleName(), roleService.getByCustId(role.getCustId()).get(0).getRoleName());

		role.setRoleName(role.getRoleName() + "改");
		roleService.updateRole(role);
		assertEquals(role.getRoleName(), roleService.getById(id).getRoleName());
		roleService.delete(id);
		// Once deleted, getById returns null rather than throwing.
		assertNull(roleService.getById(id));
	}

	@Test
	public void roleResourcesAndActionsComeFromTheCacheUntilUpdateRoleEvicts() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		Role role = newRole(ids(11L), ids(1L));
		long id = role.getRoleId();
		roleService.updateRole(role, ids(11L), ids(1L)); // drops what an earlier run cached under this id
		assertEquals(ids(11L), roleService.getResourceIdArrayByRole(id));
		assertEquals(ids(1L), roleService.getActionIdArrayByRole(id));

		// These rows are added without going through the service, so the unchanged results below
		// show the sets come from the cache.
		jdbc.update("INSERT INTO role_resource (role_id, resource_id) VALUES (?, 12)", id);
		jdbc.update("INSERT INTO role_action (role_id, action_id) VALUES (?, 2)", id);
		assertEquals(ids(11L), roleService.getResourceIdArrayByRole(id));
		assertEquals(ids(1L), roleService.getActionIdArrayByRole(id));

		// Passing sets to updateRole replaces the links: resource 12 from the direct insert is
		// absent from the result, so old links are dropped, not merged.
		roleService.updateRole(role, ids(11L, 13L), ids(2L));
		assertEquals(ids(11L, 13L), roleService.getResourceIdArrayByRole(id));
		assertEquals(ids(2L), roleService.getActionIdArrayByRole(id));
	}

	@Test
	public void deletingARoleRemovesItsLinksAndItsCachedSets() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		Role role = newRole(ids(11L), ids(1L));
		long id = role.getRoleId();
		String login = "d" + System.nanoTime();
		// A minimal user of type 2 and status 1; its id is read back by the unique login.
		jdbc.update("INSERT INTO user_agent (branch_id, login_name, login_pass, user_type, status) VALUES (?, ?, 'x', 2, 1)", BRANCH, login);
		long user = jdbc.queryForObject("SELECT user_agent_id FROM user_agent WHERE login_name = ?", Long.class, login);
		// Links the user to the role so that delete has a user_role row to remove.
		roleService.updateUserRole(user, ids(id));
		roleService.updateRole(role, ids(11L), ids(1L)); // drops what an earlier run cached under this id
		assertEquals(ids(id), roleService.getRoleIdArrayByUser(user));
		assertEquals(ids(11L), roleService.getResourceIdArrayByRole(id));
		assertEquals(ids(1L), roleService.getActionIdArrayByRole(id));

		roleService.delete(id);
		// Adds the three link counts in one query; 0 means every link of the role is gone.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT (SELECT COUNT(*) FROM role_resource WHERE role_id = ?) + (SELECT COUNT(*) "
				+ "FROM role_action WHERE role_id = ?) + (SELECT COUNT(*) FROM user_role WHERE role_id = ?)", Integer.class, id, id, id));
		// After delete, all three lookups return empty sets, not null, so the cached sets were
		// cleared as well.
		assertEquals(ids(), roleService.getRoleIdArrayByUser(user));
		assertEquals(ids(), roleService.getResourceIdArrayByRole(id));
		assertEquals(ids(), roleService.getActionIdArrayByRole(id));
	}

	@Test
	public void userRolesComeFromTheCacheUntilUpdateUserRoleEvicts() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		String login = "r" + System.nanoTime();
		jdbc.update("INSERT INTO user_agent (branch_id, login_name, login_pass, user_type, status) VALUES (?, ?, 'x', 2, 1)", BRANCH, login);
		long user = jdbc.queryForObject("SELECT user_agent_id FROM user_agent WHERE login_name = ?", Long.class, login);
		roleService.updateUserRole(user, ids(2L));
		assertEquals(ids(2L), roleService.getRoleIdArrayByUser(user));

		// Role 3 is linked directly in the table, yet the cached set stays {2}.
		jdbc.update("INSERT INTO user_role (user_agent_id, role_id) VALUES (?, 3)", user);
		assertEquals(ids(2L), roleService.getRoleIdArrayByUser(user));

		roleService.updateUserRole(user, ids(1L, 3L));
		assertEquals(ids(1L, 3L), roleService.getRoleIdArrayByUser(user));
		// Exactly two rows remain, so updateUserRole replaced the user's links rather than adding
		// to the directly inserted row for role 3.
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("SELECT COUNT(*) FROM user_role WHERE user_agent_id = ?", Integer.class, user));
	}
}
