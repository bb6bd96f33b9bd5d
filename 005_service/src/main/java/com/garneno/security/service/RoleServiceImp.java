/*
 * Answers which role ids a user holds and which action and resource ids a role holds, reading each
 * id set from the mappers and caching it in memcached under a prefix-plus-id key. Reads run in
 * read-only SUPPORTS transactions. Writes run in REQUIRED transactions that roll back on any
 * Exception. Writes replace the link rows in the user-role, role-resource and role-action tables,
 * then evict the cached sets they changed, so the next read reloads them from the database.
 */
package com.garneno.security.service;

import com.garneno.common.cache.CacheManager;
import com.garneno.platform.exception.ServiceException;
import com.garneno.security.dao.RoleActionMapper;
import com.garneno.security.dao.RoleMapper;
import com.garneno.security.dao.RoleResourceMapper;
import com.garneno.security.dao.UserRoleMapper;
import com.garneno.security.domain.Role;
import com.garneno.security.domain.RoleAction;
import com.garneno.security.domain.RoleResource;
import com.garneno.security.domain.UserRole;
import com.garneno.security.vo.RoleVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("roleService")
public class RoleServiceImp implements RoleService {

	/**
	 * Each prefix is joined to an id with "-", so user 42's role set is stored under U-R-42; the
	 * three prefixes must differ or the sets of a user and a role with the same id would overwrite
	 * each other.
	 */
	private static final String USER_ROLE_CACHE_PRE = "U-R";// 缓存的key
	private static final String ROLE_RES_CACHE_PRE = "R-R";// 缓存的key
	private static final String ROLE_ACT_CACHE_PRE = "U-A";// 缓存的key

	@Resource(name = "memcachedManager")
	private CacheManager memcachedManager;

	@Autowired
	private RoleMapper roleMapper;
	@Autowired
	private RoleResourceMapper roleResourceMapper;
	@Autowired
	private RoleActionMapper roleActionMapper;
	@Autowired
	private ResourceService resourceService;
	@Autowired
	private ActionService actionService;
	@Autowired
	private UserRoleMapper userRoleMapper;

	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public Collection<Long> getRoleIdArrayByUser(long userId) {
		// A null from the cache is the only miss; a cached empty set is non-null and is returned
		// as a hit, so a user with no roles is not re-queried until the entry expires.
		Set<Long> roleIdArray = new HashSet<Long>();
		Set<Long> cacheRoleIdArray = this.getFromCache(USER_ROLE_CACHE_PRE , userId);
		if(cacheRoleIdArray  == null  ){
			// Duplicate ids from the mapper collapse into one entry, and the set is cached even
			// when empty.
			for(Long id : roleMapper.getRoleIdArrayByUser(userId)){
				if(!roleIdArray.contains(id)){
					roleIdArray.add(id);
				}
			}
			this.addToCache(USER_ROLE_CACHE_PRE , userId , roleIdArray);
		}else{
			// The object handed back by the cache manager is returned as is.
			roleIdArray = cacheRoleIdArray;
		}
		return roleIdArray;
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public Collection<Long> getActionIdArrayByRole(long roleId) {
		// Same cache-then-mapper flow as the user lookup, keyed by the role id under the action
		// prefix.
		Set<Long> actionIdArray = new HashSet<Long>();
		Set<Long> cacheActionIdArray = this.getFromCache(ROLE_ACT_CACHE_PRE , roleId);
		if(cacheActionIdArray  == null  ){
			for(Long id : roleMapper.getActionIdArrayByRole(roleId)){
				if(!actionIdArray.contains(id)){
					actionIdArray.add(id);
				}
			}
			this.addToCache(ROLE_ACT_CACHE_PRE , roleId , actionIdArray);
		}else{
			actionIdArray = cacheActionIdArray;
		}
		return actionIdArray;
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public Collection<Long> getResourceIdArrayByRole(long roleId) {
		// Same flow again, under the resource prefix.
		Set<Long> resourceIdArray = new HashSet<Long>();
		Set<Long> cacheResourceIdArray = this.getFromCache(ROLE_RES_CACHE_PRE , roleId);
		if(cacheResourceIdArray  == null  ){
			for(Long id : roleMapper.getResourceIdArrayByRole(roleId)){
				if(!resourceIdArray.contains(id)){
					resourceIdArray.add(id);
				}
			}
			this.addToCache(ROLE_RES_CACHE_PRE , roleId , resourceIdArray);
		}else{
			resourceIdArray = cacheResourceIdArray;
		}
		return resourceIdArray;		
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public List<Role> getByCustId(long custId) {
		return roleMapper.selectByCustId(custId);
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public List<RoleVo> getByBranch(String branchId) throws ServiceException {
		// Each role costs two further service calls, one for its actions and one for its
		// resources, so a branch with 10 roles makes 20 calls after the role query.
		List<RoleVo> roleVoList = new ArrayList<RoleVo>();
		List<Role> roleList = roleMapper.selectByBranch(branchId);
		for(Role role:roleList) {
			RoleVo roleVo = new RoleVo();
			roleVo.setRoleId(role.getRoleId());
			roleVo.setRoleName(role.getRoleName());
			roleVo.setActionList(actionService.getByRoleId(role.getRoleId()));
			roleVo.setResourceList(resourceService.getByRoleId(role.getRoleId()));
			roleVoList.add(roleVo);
		}
		return roleVoList;
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public List<Role> getByBranchBasic(String branchId) throws ServiceException {
		return roleMapper.selectByBranch(branchId);
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public Role getById(long roleId) {
		return roleMapper.selectByPrimaryKey(roleId);
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = { Exception.class, })
	public void delete(long roleId) {
		// The role's resource, action and user links go with it, and the cached sets keyed by this
		// role or by its users are evicted.
		List<Long> userAgentIds = userRoleMapper.selectUserByRole(roleId);
		// The user ids are read above, before deleteByRole removes their links, because afterwards
		// the query would find none and their cached role sets would not be evicted.
		roleMapper.deleteByPrimaryKey(roleId);
		roleResourceMapper.deleteRoleResource(roleId);
		roleActionMapper.deleteRoleAction(roleId);
		userRoleMapper.deleteByRole(roleId);
		removeCache(ROLE_ACT_CACHE_PRE , roleId);
		removeCache(ROLE_RES_CACHE_PRE , roleId);
		for(Long userAgentId : userAgentIds) {
			removeCache(USER_ROLE_CACHE_PRE , userAgentId);
		}
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = { Exception.class, })
	public void updateRole(Role role) {
		// Only the role row changes here; link rows and cached sets stay as they are.
		roleMapper.updateByPrimaryKey(role);
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = { Exception.class, })
	public void updateRole(Role role, Set<Long> resourceIdLst, Set<Long> actionIdLst) {
		roleMapper.updateByPrimaryKey(role);
		// The links are replaced wholesale: all old rows are deleted, then one row is inserted per
		// id, so passing empty sets leaves the role with no resources or actions.
		roleResourceMapper.deleteRoleResource(role.getRoleId());
		roleActionMapper.deleteRoleAction(role.getRoleId());
		for(Long resourceId : resourceIdLst) {
			RoleResource roleResource = new RoleResource();
			roleResource.setRoleId(role.getRoleId());
			roleResource.setResourceId(resourceId);
			roleResourceMapper.insert(roleResource);
		}
		for(Long actionId : actionIdLst) {
			RoleAction roleAction = new RoleAction();
			roleAction.setRoleId(role.getRoleId());
			roleAction.setActionId(actionId);
			roleActionMapper.insert(roleAction);
		}
		// User-to-role cache entries are kept because this method does not touch user-role links.
		removeCache(ROLE_ACT_CACHE_PRE , role.getRoleId());//清空关于role所对应的action
		removeCache(ROLE_RES_CACHE_PRE , role.getRoleId());//清空关于role所对应的resource
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = { Exception.class, })
	public void updateUserRole(Long userAgentId, Set<Long> roleIdLst) {
		// The user's role links are replaced, not merged; an empty set removes every role from the
		// user.
		userRoleMapper.deleteByUser(userAgentId);
		for(Long roleId : roleIdLst) {
			UserRole userRole = new UserRole();
			userRole.setRoleId(roleId);
			userRole.setUserAgentId(userAgentId);
			userRoleMapper.insert(userRole);
		}
		// Only this user's cached role set is affected, so only that key is evicted.
		removeCache(USER_ROLE_CACHE_PRE , userAgentId);
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = { Exception.class, })
	public void createRole(Role role, Set<Long> resourceIdLst, Set<Long> actionIdLst) {
		// The link rows below read role.getRoleId() after this insert, so the id must be set on
		// role by then.
		roleMapper.insert(role);
		//角色和权限关系插入
		for(Long resourceId : resourceIdLst) {
			RoleResource roleResource = new RoleResource();
			roleResource.setRoleId(role.getRoleId());
			roleResource.setResourceId(resourceId);
			roleResourceMapper.insert(roleResource);
		}
		
		//角色和动作的关系
		for(Long actionId : actionIdLst) {
			RoleAction roleAction = new RoleAction();
			roleAction.setRoleId(role.getRoleId());
			roleAction.setActionId(actionId);
			roleActionMapper.insert(roleAction);
		}
	}

	/**
	 * The set is stored with an expiry argument of 2 * 60 = 120, which bounds how long a stale set
	 * can be served if an eviction is missed.
	 */
	private void addToCache( String keyPre , long id, Set<Long> cacheValue) {
		String cacheKey = keyPre + "-" +  id ;
		memcachedManager.put(cacheKey, (Serializable) cacheValue, 2 * 60);
	}
	/**
	 * Builds the same key as addToCache; a null result is treated by callers as a miss.
	 */
	private Set<Long> getFromCache( String keyPre , long id) {
		String cacheKey = keyPre + "-" +  id ;
		return (Set<Long>) memcachedManager.get(cacheKey);
	}
	/**
	 * Eviction uses the same key format, so a prefix change must be made in all three helpers
	 * alike.
	 */
	private void removeCache(String keyPre , long id){
		String cacheKey =  keyPre + "-" +  id;
		memcachedManager.remove(cacheKey);
	}
}
