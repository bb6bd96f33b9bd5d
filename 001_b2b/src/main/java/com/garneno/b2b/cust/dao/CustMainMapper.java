/*
 * MyBatis mapper for customer records. Writes take CustMain. The single reads by custId return
 * either CustMain or the wider CustManagerVO. Both list queries take a free-form parameter map and
 * return CustManagerVO rows.
 */
package com.garneno.b2b.cust.dao;

import com.garneno.b2b.cust.domain.CustMain;
import com.garneno.b2b.cust.vo.CustManagerVO;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;
import java.util.Map;

public interface CustMainMapper extends MybatisMapper {
    int insert(CustMain record);

    int update(CustMain record);

    int deleteByPrimaryKey(Long custId);

    int deleteCredits(Long custId);

    CustMain selectCustMain(Long custId);

    CustManagerVO selectCustVO(Long custId);

    List<CustManagerVO> listCust(Map<String, Object> params);

    List<CustManagerVO> creditList(Map<String, Object> params);
}
