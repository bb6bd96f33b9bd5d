/*
 * Spring bean named WrittnWordsService that passes each WrittnWords call straight to
 * WrittnWordsMapper and returns its result unchanged. It adds no validation, so null fields and
 * missing ids reach the mapped statements as given.
 */
package com.garneno.b2b.news.service.impl;

import com.garneno.b2b.news.dao.WrittnWordsMapper;
import com.garneno.b2b.news.domain.WrittnWords;
import com.garneno.b2b.news.service.WrittnWordsService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("WrittnWordsService")
public class WrittnWordsServiceImpl implements WrittnWordsService {


    /**
     * Injected by Spring from the WrittnWordsMapper bean; an instance built by hand has no mapper.
     */
    @Autowired
    private WrittnWordsMapper writtnWordsDao;

    @Override
    public List<WrittnWords> listPageWrittnWords(WrittnWords writtn) {
        return writtnWordsDao.listPageWrittnWords(writtn);
    }

    @Override
    public Integer insertWrittn(WrittnWords writtn) {
        return writtnWordsDao.insertWrittn(writtn);
    }

    @Override
    public void updateWrittn(WrittnWords writtn) {
        writtnWordsDao.updateWrittn(writtn);
    }

    @Override
    public void delWrittn(WrittnWords writtn) {
        writtnWordsDao.delWrittn(writtn);
    }
}
