/*
 * Combines the manufacturer-name filter with a Pagination built from the count, current page and
 * page size, and exposes its begin and end bounds for the topic list query.
 */
package com.garneno.b2b.info.vo;

import com.garneno.b2b.info.domain.ManufacturerTopic;
import com.garneno.common.pagination.Pagination;

public class ManufacturerTopicPageVO extends ManufacturerTopic {

	private Pagination pagination = new Pagination();
	
	private static final long serialVersionUID = 1L;

	/**
	 * Copies only the manufacturer name from the given topic; a null argument throws
	 * NullPointerException.
	 */
	public ManufacturerTopicPageVO(int count, int currentPage, int pageSize, ManufacturerTopic manufacturerTopic){
		pagination.setPageSize(pageSize);
        pagination.setCurrentPage(currentPage);
        pagination.setCount(count);
        
        this.setManufacturerName(manufacturerTopic.getManufacturerName());
	}
	
	public int getBegin(){
        return this.pagination.getBegin();
    }

    public int getEnd(){
        return this.pagination.getEnd();
    }
}
