package com.garneno.b2b.info.dao;

import com.garneno.b2b.info.domain.Pic;

/**
 * Declares primary-key operations for Pic records keyed by a Long id: delete, insert, select,
 * update.
 */
public interface PicMapper {
    int deleteByPrimaryKey(Long id);

    int insert(Pic record);

    int insertSelective(Pic record);

    Pic selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(Pic record);

    int updateByPrimaryKey(Pic record);
}
