package com.garneno.b2b.info.dao;

import com.garneno.b2b.info.domain.Text;

/**
 * Declares primary-key operations for Text records keyed by a Long id: delete, two inserts,
 * select, two updates.
 */
public interface TextMapper {
    int deleteByPrimaryKey(Long id);

    int insert(Text record);

    int insertSelective(Text record);

    Text selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(Text record);

    int updateByPrimaryKey(Text record);
}
