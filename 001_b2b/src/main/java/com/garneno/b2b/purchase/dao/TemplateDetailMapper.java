/*
 * MyBatis mapper for TemplateDetail rows keyed by templateItemId, declaring single-row insert,
 * read, update and delete under the interface-level @Transactional.
 */
package com.garneno.b2b.purchase.dao;

import com.garneno.b2b.purchase.domain.TemplateDetail;
import com.garneno.common.dao.mybatis.MybatisMapper;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@Service("templateDetailMapper")
public interface TemplateDetailMapper extends MybatisMapper {
    int deleteByPrimaryKey(Long templateItemId);

    int insert(TemplateDetail record);

    int insertSelective(TemplateDetail record);

    /**
     * Returns null when no row has the given key, as MyBatis does for a select that yields one
     * object.
     */
    TemplateDetail selectByPrimaryKey(Long templateItemId);

    int updateByPrimaryKeySelective(TemplateDetail record);

    int updateByPrimaryKey(TemplateDetail record);
}
