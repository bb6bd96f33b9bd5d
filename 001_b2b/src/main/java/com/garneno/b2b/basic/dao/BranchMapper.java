/*
 * MyBatis mapper for branches; BranchServiceImpl reads single rows through selectByPrimaryKey
 * behind its cache, writes through updateByPrimaryKeySelective, and lists all rows through
 * selectAll.
 */
package com.garneno.b2b.basic.dao;

import com.garneno.b2b.basic.domain.Branch;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@Service("branchMapper")
public interface BranchMapper extends MybatisMapper
{
	int deleteByPrimaryKey(String branchId);

	int insert(Branch branch);

	int insertSelective(Branch branch);

	Branch selectByPrimaryKey(String branchId);

	int updateByPrimaryKeySelective(Branch branch);

	int updateByPrimaryKey(Branch branch);
	
	List<Branch> selectAll();
}
