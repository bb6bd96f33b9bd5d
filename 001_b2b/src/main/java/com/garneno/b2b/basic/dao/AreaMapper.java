/*
 * MyBatis mapper for the area table, with single-row operations by area id and selectAll, which
 * AreaServiceImpl reads in full to build its in-memory area cache.
 */
package com.garneno.b2b.basic.dao;

import com.garneno.b2b.basic.domain.Area;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@Service("areaMapper")
public interface AreaMapper extends MybatisMapper
{
	int deleteByPrimaryKey(String areaId);

	int insert(Area area);

	int insertSelective(Area area);

	Area selectByPrimaryKey(String areaId);

	int updateByPrimaryKeySelective(Area area);

	int updateByPrimaryKey(Area area);
	
	public List<Area> selectAll();
}
