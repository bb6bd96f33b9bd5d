/*
 * Service contract for InfoMation records that matches InfoMationMapper method for method;
 * InfoMationServiceImpl implements it.
 */
package com.garneno.b2b.news.service;

import com.garneno.b2b.news.domain.InfoMation;

import java.util.List;

public interface InfoMationService {
    public List<InfoMation>listPageInfoMa(InfoMation info);

    Integer InsertInfo(InfoMation info);

    void updateInfo(InfoMation info);

    void delInfo(InfoMation info);
}
