package com.garneno.b2b.info.service;

import com.garneno.b2b.basic.domain.BasicParam;

import java.util.Map;

/** 
 * @Description: 短信平台接口
 */
public interface SmsPlatformService {

	/**
	 * 根据type类型查询参数
	 * @param type
	 * @return
	 */
	public Map<String, String> getSmsPlatformParam(int type);

	/**
	 * 更新短信平台参数
	 * @param basicParam
	 */
	public void updateSmsPlatformParam(BasicParam basicParam);
}
