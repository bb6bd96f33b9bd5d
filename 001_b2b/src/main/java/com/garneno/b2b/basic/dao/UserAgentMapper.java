/*
 * MyBatis mapper for user agents, used by UserServiceImpl for login lookups, id lookups, inserts,
 * updates, password changes and per-branch listings returned as UserVo.
 */
package com.garneno.b2b.basic.dao;

import com.garneno.b2b.basic.domain.UserAgent;
import com.garneno.b2b.basic.vo.UserVo;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@Service("userAgentMapper")
public interface UserAgentMapper extends MybatisMapper
{

	void insert(UserAgent userAgent);
	
	void update(UserAgent userAgent);

	/**
	 * Callers decide what a result size means: passwordVerifier accepts only exactly one row,
	 * while isExistUser treats any row as an existing user.
	 */
	List<UserAgent> findByBranchIdAndUserName(@Param("branchId") String branchId, @Param("loginName") String loginName);

	/**
	 * Returns a list although the lookup is by id; getById treats any size other than one as not
	 * found.
	 */
	List<UserAgent> findById(@Param("userAgentId") long userAgentId);
	
	List<UserAgent> find(UserAgent userAgent);

	/**
	 * 范围查询
	 * 
	 * @param userAgentIds
	 * @return
	 */
	List<UserAgent> findIdRange(List<Long> userAgentIds);

	void updateLastLoginTime(UserAgent userAgent);
	
	void updateStatus(UserAgent userAgent);
	
	/**
	 * 查看当前公司下所有人员
	 * @param branchId
	 * @return
	 */
	List<UserVo> selectByBranchId(String branchId);

	UserVo searchUserVoById(Long userAgentId);
	
	/**
	 * The map must carry the keys "userAgentId" and "shaPass", as UserServiceImpl.changePass fills
	 * it.
	 */
	void changePass(Map<String,Object> params);
	
	void deleteByPrimaryKey(Long userAgentId);

	
}
