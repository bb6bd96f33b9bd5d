/*
 * Operations on user agents within a branch: existence and login-name lookup, fetch by id, update
 * with or without a role, listings as UserVo, creation with a role, and password change; insert
 * and changePass report rule failures as ServiceException.
 */
package com.garneno.b2b.basic.service;

import com.garneno.b2b.basic.domain.UserAgent;
import com.garneno.b2b.basic.vo.UserVo;
import com.garneno.platform.exception.ServiceException;

import java.util.List;

public interface UserService
{
	
	boolean isExistUser(String branchId, String loginName);

	UserAgent passwordVerifier(String branchId, String loginName);
	
	UserAgent getById(String branchId, long userId);

	void update(UserAgent userAgent, long roleId);
	
	void update(UserAgent userAgent);
	
	List<UserVo> searchUserVoByBranch(String branchId);
	
	UserVo getUserVoById(Long userAgentId);

	void insert(UserAgent userAgent, long roleId) throws ServiceException;

	void changePass(String branchId, Long userAgentId, String pass) throws ServiceException;
}
