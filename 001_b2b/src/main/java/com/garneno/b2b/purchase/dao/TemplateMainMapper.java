/*
 * MyBatis mapper for TemplateMain rows keyed by templateId. It offers single-row insert, read,
 * update and delete, plus a list query driven by a parameter map, each under the interface-level
 * @Transactional.
 */
package com.garneno.b2b.purchase.dao;

import com.garneno.b2b.purchase.domain.TemplateMain;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@Service("templateMainMapper")
public interface TemplateMainMapper extends MybatisMapper {
    int deleteByPrimaryKey(Long templateId);

    int insert(TemplateMain record);

    int insertSelective(TemplateMain record);

    TemplateMain selectByPrimaryKey(Long templateId);

    int updateByPrimaryKeySelective(TemplateMain record);

    int updateByPrimaryKey(TemplateMain record);
    /**
     * Each map key becomes a named parameter of the mapped statement, so callers must use exactly
     * the key names the statement refers to. A missing key is passed as null.
     */
    List <TemplateMain> lictTemplateMain(Map<String, Object> params);
}
