package com.garneno.b2b.info.dao;

import com.garneno.b2b.info.domain.Column;

/**
 * Declares primary-key operations for Column records keyed by a Long id: delete, two insert forms,
 * select, two update forms.
 */
public interface ColumnMapper {
    int deleteByPrimaryKey(Long id);

    int insert(Column record);

    int insertSelective(Column record);

    Column selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(Column record);

    int updateByPrimaryKey(Column record);
}
