/*
 * Carries the customer service list query. It holds the status, type and time-range filters copied
 * from a CustService, plus a Pagination built from the total count, current page and page size,
 * whose begin and end bounds it exposes as getters.
 */
package com.garneno.b2b.info.vo;

import com.garneno.b2b.info.domain.CustService;
import com.garneno.common.pagination.Pagination;

/** 
 * @Description: 在线客服分页
 */
public class CustServicePageVO extends CustService {


	private Pagination pagination = new Pagination();

	private static final long serialVersionUID = 1L;

	/**
	 * Only the four filter fields are copied from the given record; a null custService throws
	 * NullPointerException.
	 */
	public CustServicePageVO(int count, int currentPage, int pageSize, CustService custService){
		pagination.setPageSize(pageSize);
        pagination.setCurrentPage(currentPage);
        pagination.setCount(count);
        
        this.setStatus(custService.getStatus());
        this.setType(custService.getType());
        this.setStartTime(custService.getStartTime());
        this.setEndTime(custService.getEndTime());
	}
	
	/**
	 * Delegates to the pagination object, so the bounds follow from the values set in the
	 * constructor.
	 */
	public int getBegin(){
        return this.pagination.getBegin();
    }

    public int getEnd(){
        return this.pagination.getEnd();
    }
}
