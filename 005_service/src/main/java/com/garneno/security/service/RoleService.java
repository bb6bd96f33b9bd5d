/*
 * Declares role reads (by user, customer, branch and id, plus the action and resource ids a role
 * grants) and role writes. The writes are: delete, update with or without new resource and action
 * id sets, create with those sets, and replace a user agent's role set.
 */
package com.garneno.security.service;

import com.garneno.platform.exception.ServiceException;
import com.garneno.security.domain.Role;
import com.garneno.security.vo.RoleVo;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface RoleService {

	Collection<Long> getRoleIdArrayByUser(long userId);

	Collection<Long> getActionIdArrayByRole(long roleId);

	Collection<Long> getResourceIdArrayByRole(long roleId);

	List<Role> getByCustId(long custId);

	List<RoleVo> getByBranch(String branchId) throws ServiceException;

	List<Role> getByBranchBasic(String branchId) throws ServiceException;

	Role getById(long roleId);

	void delete(long roleId);

	void updateRole(Role role);

	void updateRole(Role role, Set<Long> resourceIdLst, Set<Long> actionIdLst);

	void updateUserRole(Long userAgentId, Set<Long> roleIdLst);

	void createRole(Role role, Set<Long> resourceIdLst, Set<Long> actionIdLst);
}
