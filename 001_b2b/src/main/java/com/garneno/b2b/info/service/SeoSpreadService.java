package com.garneno.b2b.info.service;

import com.garneno.b2b.basic.domain.BasicParam;

import java.util.List;
import java.util.Map;

/** 
 * @Description: SEO推广
 */
public interface SeoSpreadService {

	/**
	 * 查询SEO推广的参数
	 * @param type
	 * @return
	 */
	Map<String, String> getSeoParam(int type);

	/**
	 * 更新参数信息
	 * @param paramList
	 */
	public void updateSeoParam(List<BasicParam> paramList);
}
