/*
 * MyBatis mapper with one query that takes no filter arguments and returns a list of CustType
 * rows.
 */
package com.garneno.b2b.cust.dao;

import com.garneno.b2b.cust.domain.CustType;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;

public interface CustTypeMapper extends MybatisMapper {
    List<CustType> listCustType();
}
