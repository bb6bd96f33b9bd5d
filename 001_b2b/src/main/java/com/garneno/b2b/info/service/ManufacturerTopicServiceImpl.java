/*
 * Passes each manufacturer topic operation straight to its mapper with no checks or changes, and
 * returns the mapper's result where there is one. The service methods add nothing of their own.
 */
package com.garneno.b2b.info.service;

import com.garneno.b2b.info.dao.ManufacturerTopicMapper;
import com.garneno.b2b.info.domain.ManufacturerTopic;
import com.garneno.b2b.info.vo.ManufacturerTopicPageVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 
 * @Description: 制造商专题
 */

@Service("manufacturerTopicService")
public class ManufacturerTopicServiceImpl implements ManufacturerTopicService {

	@Autowired
	private ManufacturerTopicMapper manufacturerTopicDao;

	/**
	 * The page object supplies both the manufacturer-name filter and the begin and end bounds for
	 * the mapper's list query.
	 */
	public List<ManufacturerTopic> getAllManufactureTopic(ManufacturerTopicPageVO manufacturerTopicPageVO) {
		return manufacturerTopicDao.listManufacturerTopic(manufacturerTopicPageVO);
	}
	
	public void insertManufactureTopic(ManufacturerTopic record) {
		manufacturerTopicDao.insert(record);
	}

	public void updateByPrimaryKey(ManufacturerTopic record) {
		manufacturerTopicDao.updateByPrimaryKey(record);
	}

	public ManufacturerTopic selectByPrimaryKey(Long id) {
		return manufacturerTopicDao.selectByPrimaryKey(id);
	}

	/**
	 * Returns the mapper's int result unchanged.
	 */
	public int deleteByPrimaryKey(Long topicId) {
		return manufacturerTopicDao.deleteByPrimaryKey(topicId);
	}

	public int countManufacturerTopic(ManufacturerTopic record) {
		return manufacturerTopicDao.countManufacturerTopic(record);
	}
}
