/*
 * MyBatis mapper for license rows keyed by custId; selectByPrimaryKey yields null when no row
 * matches, and the writes return row counts.
 */
package com.garneno.b2b.cust.dao;

import com.garneno.b2b.cust.domain.CustLicense;
import com.garneno.common.dao.mybatis.MybatisMapper;

public interface CustLicenseMapper extends MybatisMapper {
    int insert(CustLicense record);

    CustLicense selectByPrimaryKey(Long custId);

    int updateByPrimaryKey(CustLicense record);

    int deleteByPrimaryKey(Long custId);
}
