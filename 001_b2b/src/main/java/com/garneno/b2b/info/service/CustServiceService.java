/*
 * Declares the customer service record operations: a paged listing, a count, deletion by key, and
 * two updates, one that marks a record approved and one that stores a reply.
 */
package com.garneno.b2b.info.service;

import com.garneno.b2b.info.domain.CustService;
import com.garneno.b2b.info.vo.CustServicePageVO;
import com.garneno.b2b.info.vo.CustServiceVO;

import java.util.List;

/** 
 * @Description: 用户服务
 */
public interface CustServiceService {

	public List<CustServiceVO> listCustService(CustServicePageVO custServicePageVO);
	
	public void approval(CustService custService);
	
	public void replyCustService(CustService custService);
	
	public int deleteByPrimaryKey(Long id);
	
	public int countCustService(CustService custService);
}
