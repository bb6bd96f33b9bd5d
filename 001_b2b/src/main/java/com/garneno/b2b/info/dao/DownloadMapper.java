package com.garneno.b2b.info.dao;

import com.garneno.b2b.info.domain.Download;

/**
 * Declares primary-key operations for Download records keyed by a Long id: delete, two insert
 * forms, select, two updates.
 */
public interface DownloadMapper {
    int deleteByPrimaryKey(Long id);

    int insert(Download record);

    int insertSelective(Download record);

    Download selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(Download record);

    int updateByPrimaryKey(Download record);
}
