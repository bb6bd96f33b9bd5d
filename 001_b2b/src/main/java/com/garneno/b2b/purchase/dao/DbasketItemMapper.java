/*
 * MyBatis mapper for single-row insert, read, update and delete of DbasketItem records keyed by
 * basketItemId. Because @Transactional sits on the interface, Spring runs each call in a
 * transaction.
 */
package com.garneno.b2b.purchase.dao;

import com.garneno.b2b.purchase.domain.DbasketItem;
import com.garneno.common.dao.mybatis.MybatisMapper;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@Service("dbasketItemMapper")
public interface DbasketItemMapper extends MybatisMapper {
    /**
     * Returns the number of rows removed, so 0 means no row had that key.
     */
    int deleteByPrimaryKey(Long basketItemId);

    int insert(DbasketItem record);

    int insertSelective(DbasketItem record);

    DbasketItem selectByPrimaryKey(Long basketItemId);

    int updateByPrimaryKeySelective(DbasketItem record);

    int updateByPrimaryKey(DbasketItem record);
}
