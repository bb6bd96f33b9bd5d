/*
 * Provides both user management and authentication. User rows are cached under
 * "UA-<branchId>-<userAgentId>" for 120: passwordVerifier and getById fill the cache, while both
 * updates and changePass evict it. authenticate finds the user by branch and login name, checks
 * status and then the SHA-1 hex of the password, and stores the login time. get parses identities
 * of the form "<branchId>-<userAgentId>", and the last request time per identity is kept in the
 * cache under "UA-LRT-".
 */
package com.garneno.b2b.basic.service;

import com.garneno.b2b.basic.dao.UserAgentMapper;
import com.garneno.b2b.basic.domain.Area;
import com.garneno.b2b.basic.domain.Branch;
import com.garneno.b2b.basic.domain.UserAgent;
import com.garneno.b2b.basic.vo.UserVo;
import com.garneno.b2b.user.vo.JztVerifier;
import com.garneno.common.cache.CacheManager;
import com.garneno.common.security.AuthenticationException;
import com.garneno.common.security.AuthenticationProvider;
import com.garneno.common.security.Principal;
import com.garneno.common.security.Verifier;
import com.garneno.platform.exception.ServiceException;
import com.garneno.platform.util.DateUtils;
import com.garneno.platform.util.StringUtils;
import com.garneno.security.dao.UserRoleMapper;
import com.garneno.security.domain.UserRole;
import com.garneno.security.service.RoleService;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("userService")
public class UserServiceImpl implements AuthenticationProvider, UserService
{
	private static final String USER_AGENT_CACHE_PRE = "UA";

	private static final String LAST_REQUEST_TIME_PRE = "UA-LRT";

	/**
	 * 60*60*24 = 86400, the expiry passed for last-request-time entries.
	 */
	private static final int LAST_REQUEST_TIME_EXPIRE = 60 * 60 * 24;

	@Resource(name = "memcachedManager")
	public CacheManager memcachedManager;

	@Resource
	private UserAgentMapper userAgentMapper;

	@Autowired
	private BranchService branchService;

	@Autowired
	private AreaService areaService;
	
	@Autowired
	private UserRoleMapper userRoleMapper;
	
	@Autowired
	private RoleService roleService;

	private void addToCache(UserAgent userAgent)
	{
		// Key example: branch "AB", id 7 gives "UA-AB-7". The branch id is taken from the row
		// itself, so getFromCache, which upper-cases its input, finds the entry only when the
		// stored branch id is upper case.
		String cacheKey = USER_AGENT_CACHE_PRE + "-" + userAgent.getBranchId() + "-" + userAgent.getUserAgentId();
		memcachedManager.put(cacheKey, userAgent, 120);

	}

	private UserAgent getFromCache(String branchId, long userAgentId)
	{
		String cacheKey = USER_AGENT_CACHE_PRE + "-" + branchId + "-" + userAgentId;

		return (UserAgent) memcachedManager.get(cacheKey);
	}

	private void removeCache(String branchId, long userAgentId)
	{
		String cacheKey = USER_AGENT_CACHE_PRE + "-" + branchId + "-" + userAgentId;
		memcachedManager.remove(cacheKey);
	}

	@Override
	public Principal get(Serializable id)
	{
		// Expects "branchId-userAgentId", for example "AB-7" giving branch "AB" and id 7; a
		// missing second part throws ArrayIndexOutOfBoundsException and a non-numeric one throws
		// NumberFormatException.
		String[] identityParts = ((String) id).split("-");

		String branchId = identityParts[0];
		long userAgentId = Long.parseLong(identityParts[1]);

		return getById(branchId, userAgentId);
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public Principal authenticate(Verifier verifier) throws AuthenticationException
	{
		// Verifiers of any other type get null rather than an exception.
		if (verifier instanceof JztVerifier)
		{
			JztVerifier pv = (JztVerifier) verifier;

			String loginName = pv.getLoginName();

			String password = pv.getPassword();

			String branchId = pv.getBranchId();

			UserAgent userAgent = passwordVerifier(branchId, loginName);

			if (userAgent == null)
			{
				throw new AuthenticationException("用户不存在");
			}
			// Checks run in this order: existence, then status 2 (disabled) and status 0 (awaiting
			// approval), then the password, so a disabled account reports disabled even when the
			// password is wrong.
			if(userAgent.getStatus().equals(2)){
				throw new AuthenticationException("账户失效");
			}
			if(userAgent.getStatus().equals(0)){
				throw new AuthenticationException("请等待管理员审核");
			}
			// Stored passwords are the SHA-1 hex digest that shaHex produces, the same form insert
			// and changePass write.
			if (!DigestUtils.shaHex(password).equals(userAgent.getLoginPass()))
			{
				throw new AuthenticationException("密码错误");
			}

			// Only the login time is written back through updateLastLoginTime; the returned
			// principal is the row passwordVerifier loaded and cached.
			userAgent.setLastLoginDate(DateUtils.clear(new Date(), DateUtils.TimeUnit.MILLISECONDS));
			// 更新数据库中用户的登录时间
			userAgentMapper.updateLastLoginTime(userAgent);

			return userAgent;
		}

		return null;
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public UserAgent passwordVerifier(String branchId, String loginName)
	{
		if (branchId != null)
		{
			branchId = branchId.toUpperCase();
		}

		List<UserAgent> userAgentList = userAgentMapper.findByBranchIdAndUserName(branchId, loginName);

		// Zero matches and duplicate matches both give null, so duplicate login names in one
		// branch make login fail with the user-not-found message.
		if (userAgentList.size() != 1)
		{
			return null;
		}

		UserAgent userAgent = userAgentList.get(0);

		// Caching here lets a following get(identity) for this user be served from the cache.
		addToCache(userAgent);

		return userAgent;
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public boolean isExistUser(String branchId, String loginName)
	{
		if (branchId != null)
		{
			branchId = branchId.toUpperCase();
		}
		List<UserAgent> userAgentList = userAgentMapper.findByBranchIdAndUserName(branchId, loginName);
		if (userAgentList.size() > 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void insert(UserAgent userAgent, long roleId) throws ServiceException
	{
		if (userAgent.getBranchId() != null)
		{
			userAgent.setBranchId(userAgent.getBranchId().toUpperCase());
		}

		// The checks run before any write: branch exists, area exists, login name unused. Each
		// failure throws ServiceException, and rollbackFor = Exception rolls back the transaction.
		Branch branch = branchService.getById(userAgent.getBranchId());

		if (branch == null)
		{
			throw new ServiceException("分公司不存在");
		}

		// getByAreaId upper-cases the area id, so the case of the incoming id does not matter.
		Area area = areaService.getByAreaId(userAgent.getAreaId());

		if (area == null)
		{
			throw new ServiceException("地区不存在");
		}

		if (isExistUser(userAgent.getBranchId(), userAgent.getLoginName()))
		{
			throw new ServiceException("用户已存在");

		}

		// The plain password on the caller's object is replaced by its hash, so the caller sees
		// the hash after insert.
		userAgent.setLoginPass(DigestUtils.shaHex(userAgent.getLoginPass()));
		userAgent.setLastLoginDate(DateUtils.clear(new Date(), DateUtils.TimeUnit.MILLISECONDS));

		userAgentMapper.insert(userAgent);
		UserRole userRole = new UserRole();
		userRole.setRoleId(roleId);
		// Uses the id held by userAgent once insert returns, and the role row needs it.
		userRole.setUserAgentId(userAgent.getUserAgentId());
		userRoleMapper.insert(userRole);
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void changePass(String branchId, Long userAgentId, String pass) throws ServiceException
	{
		if (StringUtils.isNullOrEmpty(pass))
		{
			throw new ServiceException("密码不允许为空");
		}
		// Stored form is the SHA-1 hex digest, matching authenticate.
		String shaPass = DigestUtils.shaHex(pass);
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("userAgentId", userAgentId);
		map.put("shaPass", shaPass);
		userAgentMapper.changePass(map);

		// Evicts after the database write so the next getById reloads; unlike the other methods,
		// branchId is used here as given, without upper-casing.
		removeCache(branchId, userAgentId);
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public UserAgent getById(String branchId, long userAgentId)
	{
		if (branchId != null)
		{
			branchId = branchId.toUpperCase();
		}

		UserAgent userAgent = getFromCache(branchId, userAgentId);

		if (userAgent == null)
		{
			// On a cache miss the row is found by id alone, so branchId does not filter it, and
			// the row is cached under its own branch id.
			List<UserAgent> userAgentList = userAgentMapper.findById(userAgentId);
			if (userAgentList.size() != 1)
			{
				return null;
			}

			userAgent = userAgentList.get(0);
			addToCache(userAgent);

		}

		return userAgent;
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void update(UserAgent userAgent)
	{
		// Upper-casing first makes the eviction key match the one getById builds.
		if (userAgent.getBranchId() != null)
		{
			userAgent.setBranchId(userAgent.getBranchId().toUpperCase());
		}

		// 先删除缓存
		removeCache(userAgent.getBranchId(), userAgent.getUserAgentId());
		// 再更新数据库
		userAgentMapper.update(userAgent);
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void update(UserAgent userAgent, long roleId) {
		if (userAgent.getBranchId() != null)
		{
			userAgent.setBranchId(userAgent.getBranchId().toUpperCase());
		}

		// 先删除缓存
		removeCache(userAgent.getBranchId(), userAgent.getUserAgentId());
		// 再更新数据库
		userAgentMapper.update(userAgent);
		
		Set<Long> roleLst = new HashSet<Long>();
		roleLst.add(roleId);
		// Passes a one-element set, so the user is given exactly the role roleId through
		// roleService.updateUserRole.
		roleService.updateUserRole(userAgent.getUserAgentId(), roleLst);
		
	}
	
	@Override
	public List<UserVo> searchUserVoByBranch(String branchId){
		// Goes to the mapper directly, with no upper-casing and no cache.
		return userAgentMapper.selectByBranchId(branchId);
	}
	
	@Override
	public UserVo getUserVoById(Long userAgentId){
		return userAgentMapper.searchUserVoById(userAgentId);
	}

	@Override
	public Date getLastRequestTime(Serializable identity)
	{
		// Key is "UA-LRT-" followed by the identity; null when nothing is stored for it.
		return (Date) memcachedManager.get(LAST_REQUEST_TIME_PRE + "-" + identity);
	}

	@Override
	public void setLastRequestTime(Date lastRequestTime, Serializable identity)
	{
		memcachedManager.put(LAST_REQUEST_TIME_PRE + "-" + identity, lastRequestTime, LAST_REQUEST_TIME_EXPIRE);
	}
	


}
