/*
 * Declares insert, select, update and delete by primary key for PresentType records keyed by a
 * Long ptId. There is no list query, so lookups go one id at a time.
 */
package com.garneno.b2b.present.dao;

import com.garneno.b2b.present.domain.PresentType;
import com.garneno.common.dao.mybatis.MybatisMapper;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@Service("presentTypeMapper")
public interface PresentTypeMapper extends MybatisMapper{
    int deleteByPrimaryKey(Long ptId);

    int insert(PresentType record);

    int insertSelective(PresentType record);

    PresentType selectByPrimaryKey(Long ptId);

    int updateByPrimaryKeySelective(PresentType record);

    int updateByPrimaryKey(PresentType record);
}
