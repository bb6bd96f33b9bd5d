/*
 * Reads and updates SMS platform parameters stored as basic parameter rows. A read probes by type
 * alone and turns the matching rows into a key-to-value map. An update writes a single row in its
 * own transaction.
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
 * @Description: 短信平台接口
 */

@Service("smsPlatformService")
public class SmsPlatformServiceImpl implements SmsPlatformService {

	@Autowired
	private BasicParamMapper basicParamDao;

	public Map<String, String> getSmsPlatformParam(int type) {
		BasicParam basicParam = new BasicParam();
		basicParam.setType(type);
		List<BasicParam> list = basicParamDao.selectByType(basicParam);
		return listToMap(list);
	}

	/**
	 * Gives null for a null list and an empty map for an empty one. Rows with a null key are left
	 * out, and for a repeated key the last row's value stays in the map.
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
	 * Under Spring's defaults, the row is either written or, on a runtime exception, left as it
	 * was.
	 */
	@Transactional
	public void updateSmsPlatformParam(BasicParam basicParam) {
		basicParamDao.updateBasicParam(basicParam);
	}
}
