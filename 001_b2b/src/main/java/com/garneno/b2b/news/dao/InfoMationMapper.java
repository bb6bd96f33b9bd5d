/*
 * Declares the database operations for InfoMation records: a filtered list query plus insert,
 * update and delete, each taking an InfoMation object as its parameter.
 */
package com.garneno.b2b.news.dao;

import com.garneno.b2b.news.domain.InfoMation;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@Service("InfoMationMapper")
public interface InfoMationMapper extends MybatisMapper {

    public List<InfoMation>listPageInfoMa(InfoMation info);

    Integer InsertInfo(InfoMation info);

    void updateInfo(InfoMation info);

    void delInfo(InfoMation info);
}
