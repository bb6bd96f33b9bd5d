/*
 * MyBatis mapper for contact rows keyed by custId; insert, update and delete return affected row
 * counts.
 */
package com.garneno.b2b.cust.dao;

import com.garneno.b2b.cust.domain.CustContact;
import com.garneno.common.dao.mybatis.MybatisMapper;

public interface CustContactMapper extends MybatisMapper {
    int insert(CustContact record);

    int updateByPrimaryKey(CustContact record);

    int deleteByPrimaryKey(Long custId);
}
