/*
 * Declares one parameterless query that returns InfoType records; InfoTypeServiceImpl looks it up
 * by the bean name InfoTypeMapper.
 */
package com.garneno.b2b.news.dao;

import com.garneno.b2b.news.domain.InfoType;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@Service("InfoTypeMapper")
public interface InfoTypeMapper extends MybatisMapper {

    List<InfoType> listPageinfo();
}
