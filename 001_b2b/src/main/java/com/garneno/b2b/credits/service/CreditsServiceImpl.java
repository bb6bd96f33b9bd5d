/*
 * Spring bean named creditsService that serves the credit listing by handing the caller's map,
 * unchanged, to CreditsHistoryMapper.listCredits.
 */
package com.garneno.b2b.credits.service;

import com.garneno.b2b.credits.dao.CreditsHistoryMapper;
import com.garneno.b2b.credits.vo.CreditsVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("creditsService")
public class CreditsServiceImpl implements CreditsService {
    @Autowired
    private CreditsHistoryMapper creditsHistoryMapper;

    @Override
    public List<CreditsVO> listCredits(Map<String, Object> model) {
        // No filtering, defaults or paging are added here; the mapper's query alone decides what
        // the map's keys do.
        return creditsHistoryMapper.listCredits(model);
    }
}
