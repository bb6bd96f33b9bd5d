/*
 * Service contract for WrittnWords records with the same four operations as WrittnWordsMapper;
 * WrittnWordsServiceImpl implements it.
 */
package com.garneno.b2b.news.service;

import com.garneno.b2b.news.domain.WrittnWords;

import java.util.List;

public interface WrittnWordsService {

    List<WrittnWords> listPageWrittnWords(WrittnWords writtn);

    Integer insertWrittn(WrittnWords writtn);

    void updateWrittn(WrittnWords writtn);

    void delWrittn(WrittnWords writtn);
}
