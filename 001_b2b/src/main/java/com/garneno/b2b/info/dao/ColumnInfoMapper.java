package com.garneno.b2b.info.dao;

import com.garneno.b2b.info.domain.ColumnInfo;

/**
 * Declares primary-key operations for ColumnInfo records keyed by a Long id: delete, insert in two
 * forms, select, and update in two forms.
 */
public interface ColumnInfoMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ColumnInfo record);

    int insertSelective(ColumnInfo record);

    ColumnInfo selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ColumnInfo record);

    int updateByPrimaryKey(ColumnInfo record);
}
