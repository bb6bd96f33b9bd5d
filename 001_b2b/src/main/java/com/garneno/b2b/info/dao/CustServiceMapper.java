package com.garneno.b2b.info.dao;

import com.garneno.b2b.info.domain.CustService;
import com.garneno.b2b.info.vo.CustServicePageVO;
import com.garneno.b2b.info.vo.CustServiceVO;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Provides data access for CustService records and is registered as a Spring bean named
 * custServiceMapper, marked transactional, extending MybatisMapper. Besides primary-key delete,
 * insert, select and update, it lists CustServiceVO rows for a CustServicePageVO query and counts
 * records matching a CustService. A caller can use these two to fetch one page of results and its
 * total.
 */
@Repository
@Transactional
@Service("custServiceMapper")
public interface CustServiceMapper extends MybatisMapper {
    int deleteByPrimaryKey(Long id);

    int insert(CustService record);

    int insertSelective(CustService record);

    CustService selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(CustService record);

    int updateByPrimaryKey(CustService record);

    /**
     * listCustService:(显示客服列表). <br/>
     */
    List<CustServiceVO> listCustService(CustServicePageVO custServicePageVO);

    /**
     * countCustService:(统计客服总数). <br/>
     */
    int countCustService(CustService custService);
}
