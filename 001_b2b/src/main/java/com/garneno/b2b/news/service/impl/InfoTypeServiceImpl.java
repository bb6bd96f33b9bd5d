/*
 * Spring bean named InfoTypeService whose one method returns the list that InfoTypeMapper yields,
 * with no filtering or caching.
 */
package com.garneno.b2b.news.service.impl;

import com.garneno.b2b.news.dao.InfoTypeMapper;
import com.garneno.b2b.news.domain.InfoType;
import com.garneno.b2b.news.service.InfoTypeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("InfoTypeService")
public class InfoTypeServiceImpl implements InfoTypeService {

    /**
     * Injected by Spring; constructing this class directly leaves it null.
     */
    @Autowired
    private InfoTypeMapper infoTypeMapper;
    @Override
    public List<InfoType> listPageinfo(){

        return infoTypeMapper.listPageinfo();
    }
}
