/*
 * Spring bean named InfoMationService that passes each call unchanged to the injected
 * InfoMationMapper. It adds no checks or conversion, so the mapper's results and exceptions reach
 * the caller as they are.
 */
package com.garneno.b2b.news.service.impl;

import com.garneno.b2b.news.dao.InfoMationMapper;
import com.garneno.b2b.news.domain.InfoMation;
import com.garneno.b2b.news.service.InfoMationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("InfoMationService")
public class InfoMationServiceImpl implements InfoMationService {
    /**
     * Field injection: Spring sets the mapper after construction, so an instance created with new
     * has a null mapper.
     */
    @Autowired
    private InfoMationMapper infoMapper;

    @Override
    public List<InfoMation> listPageInfoMa(InfoMation info) {
        return infoMapper.listPageInfoMa(info);
    }

    @Override
    public Integer InsertInfo(InfoMation info) {
        return infoMapper.InsertInfo(info);
    }

    @Override
    public void updateInfo(InfoMation info) {
        infoMapper.updateInfo(info);
    }

    @Override
    public void delInfo(InfoMation info) {
        infoMapper.delInfo(info);
    }
}
