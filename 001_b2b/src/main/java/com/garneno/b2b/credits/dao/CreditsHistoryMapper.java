/*
 * MyBatis mapper for credit history: primary-key insert, read, update and delete on CreditsHistory
 * rows, plus a parameter-map query that returns CreditsVO rows for listing.
 */
package com.garneno.b2b.credits.dao;

import com.garneno.b2b.credits.domain.CreditsHistory;
import com.garneno.b2b.credits.vo.CreditsVO;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;
import java.util.Map;

public interface CreditsHistoryMapper extends MybatisMapper {
    int deleteByPrimaryKey(Long creditsId);

    int insert(CreditsHistory record);

    int insertSelective(CreditsHistory record);

    CreditsHistory selectByPrimaryKey(Long creditsId);

    /**
     * The keys in params are read only by the mapped SQL; CreditsServiceImpl passes its map
     * through unchanged.
     */
    List<CreditsVO> listCredits(Map<String, Object> params);

    int updateByPrimaryKeySelective(CreditsHistory record);

    int updateByPrimaryKey(CreditsHistory record);
}
