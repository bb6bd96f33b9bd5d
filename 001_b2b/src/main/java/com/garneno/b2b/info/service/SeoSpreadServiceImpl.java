/*
 * Reads and writes SEO parameters stored as basic parameter rows. A read builds a probe with only
 * the type set, fetches the matching rows, and turns them into a key-to-value map. A write updates
 * each given row inside one transaction.
 */
package com.garneno.b2b.info.service;

import com.garneno.b2b.basic.dao.BasicParamMapper;
import com.garneno.b2b.basic.domain.BasicParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/** 
 * @Description: SEO推广
 */

@Service("seoSpreadService")
public class SeoSpreadServiceImpl implements SeoSpreadService {

	@Autowired
	private BasicParamMapper basicParamDao;

	public Map<String, String> getSeoParam(int type) {
		BasicParam basicParam = new BasicParam();
		basicParam.setType(type);
		List<BasicParam> list = basicParamDao.selectByType(basicParam);
		return listToMap(list);
	}

	/**
	 * Returns null when the mapper returns null, and otherwise a new map, which is empty for an
	 * empty list. Rows with a null key are skipped, and when two rows share a key the later one
	 * wins: (a,1), (null,2), (a,3) gives {a=3}.
	 */
	private Map listToMap(List<BasicParam> list) {
		if(list == null) {
			return null;
		}
		
        Map<String, String> map = new HashMap<String, String>();

        for(BasicParam basicParam :  list) {
        	if(basicParam.getKey() == null) {
        		continue;
        	}
            map.put(basicParam.getKey(), basicParam.getValue());
        }

        return map;
	}

	/**
	 * One transaction wraps the loop, so under Spring's defaults a runtime exception on any row
	 * rolls back the rows already updated. An empty list does nothing.
	 */
	@Transactional
	public void updateSeoParam(List<BasicParam> paramList) {
		for(BasicParam param :  paramList) {
			basicParamDao.updateBasicParam(param);
		}
	}
}
