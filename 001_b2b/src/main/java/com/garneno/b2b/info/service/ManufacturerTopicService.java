/*
 * Declares list, count, insert, update, select and delete operations for manufacturer topic
 * records; the listing takes a page object that carries both the filter and the paging bounds.
 */
package com.garneno.b2b.info.service;

import com.garneno.b2b.info.domain.ManufacturerTopic;
import com.garneno.b2b.info.vo.ManufacturerTopicPageVO;

import java.util.List;

/** 
 * @Description: 制造商专题
 */
public interface ManufacturerTopicService {

	public List<ManufacturerTopic> getAllManufactureTopic(ManufacturerTopicPageVO manufacturerTopicPageVO);

	public void insertManufactureTopic(ManufacturerTopic manufacturerTopic);
	
	public void updateByPrimaryKey(ManufacturerTopic manufacturerTopic);
	
	public ManufacturerTopic selectByPrimaryKey(Long topicId);
	
	public int deleteByPrimaryKey(Long topicId);
	
	public int countManufacturerTopic(ManufacturerTopic record);
}
