/*
 * Returns the merchandise for a topic id by passing the id unchanged to the mapper and returning
 * the mapper's list as is.
 */
package com.garneno.b2b.info.service;

import com.garneno.b2b.info.dao.ManufacturerDetailMapper;
import com.garneno.b2b.info.vo.ManufacturerDetailMerchandiseVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 
 * @Description: 厂商详情
 */

@Service("manufacturerDetailService")
public class ManufacturerDetailServiceImpl implements ManufacturerDetailService {

	@Autowired
	private ManufacturerDetailMapper manufacturerDetailDao;
	
	public List<ManufacturerDetailMerchandiseVO> selectMerchandiseByTopicId(Long topicId) {
		return manufacturerDetailDao.selectMerchandiseByTopicId(topicId);
	}
}
