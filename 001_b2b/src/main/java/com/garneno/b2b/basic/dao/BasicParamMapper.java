/*
 * MyBatis mapper for basic parameters: two inserts, a lookup that takes a BasicParam record as its
 * query argument and can return several rows, and an update.
 */
package com.garneno.b2b.basic.dao;

import com.garneno.b2b.basic.domain.BasicParam;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;

public interface BasicParamMapper extends MybatisMapper {
    int insert(BasicParam record);

    int insertSelective(BasicParam record);
    
    List<BasicParam> selectByType(BasicParam record);
    
    void updateBasicParam(BasicParam value);
}
