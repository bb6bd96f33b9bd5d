package com.garneno.b2b.info.service;

import com.garneno.b2b.info.vo.ManufacturerDetailMerchandiseVO;

import java.util.List;

/** 
 * @Description: 厂商详情
 */
public interface ManufacturerDetailService {

	/**
	 * 获得与厂商相关的推荐产品
	 * @param topicId 专题id
	 * @return
	 */
	public List<ManufacturerDetailMerchandiseVO> selectMerchandiseByTopicId(Long topicId);
}
