/*
 * Declares persistence operations for PresentHistory rows: insert, lookup, update and delete by
 * the Long primary key phId. It also has a listing query that takes a map of named parameters and
 * returns PresentHistoryVO objects instead of the domain class.
 */
package com.garneno.b2b.present.dao;

import com.garneno.b2b.present.domain.PresentHistory;
import com.garneno.b2b.present.vo.PresentHistoryVO;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@Service("presentHistoryMapper")
public interface PresentHistoryMapper extends MybatisMapper{
    int deleteByPrimaryKey(Long phId);

    int insert(PresentHistory record);

    int insertSelective(PresentHistory record);

    PresentHistory selectByPrimaryKey(Long phId);

    int updateByPrimaryKeySelective(PresentHistory record);

    int updateByPrimaryKey(PresentHistory record);

    List<PresentHistoryVO> listPresentHistory(Map<String,Object> param);
}
