package com.garneno.b2b.info.dao;

import com.garneno.b2b.info.domain.Infomation;

/**
 * Declares primary-key operations for Infomation records keyed by a Long id: delete, two insert
 * forms, select, two update forms.
 */
public interface InfomationMapper {
    int deleteByPrimaryKey(Long id);

    int insert(Infomation record);

    int insertSelective(Infomation record);

    Infomation selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(Infomation record);

    int updateByPrimaryKey(Infomation record);
}
