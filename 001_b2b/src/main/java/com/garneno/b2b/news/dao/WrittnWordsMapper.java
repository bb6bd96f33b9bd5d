/*
 * Declares list, insert, update and delete operations for WrittnWords records, each taking a
 * WrittnWords object as the statement parameter. WrittnWordsServiceImpl calls each one directly,
 * without changing anything.
 */
package com.garneno.b2b.news.dao;

import com.garneno.b2b.news.domain.WrittnWords;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@Service("WrittnWordsMapper")
public interface WrittnWordsMapper extends MybatisMapper {


    List<WrittnWords> listPageWrittnWords(WrittnWords writtn);

    Integer insertWrittn(WrittnWords writtn);

    void updateWrittn(WrittnWords writtn);

    void delWrittn(WrittnWords writtn);
}
