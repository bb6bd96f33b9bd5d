/*
 * Service contract with one parameterless query returning InfoType records.
 */
package com.garneno.b2b.news.service;

import com.garneno.b2b.news.domain.InfoType;

import java.util.List;

public interface InfoTypeService {

    List<InfoType> listPageinfo();
}
