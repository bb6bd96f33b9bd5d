/*
 * Implements the customer service operations over one mapper. Listing, counting and deletion pass
 * straight through to it. Approval and reply both load the stored row by the caller's id, change
 * one field, and write the whole row back.
 */
package com.garneno.b2b.info.service;

import com.garneno.b2b.info.dao.CustServiceMapper;
import com.garneno.b2b.info.domain.CustService;
import com.garneno.b2b.info.vo.CustServicePageVO;
import com.garneno.b2b.info.vo.CustServiceVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 
 * @Description: 用户服务
 */

@Service("custServiceService")
public class CustServiceServiceImpl implements CustServiceService {

	@Autowired
	private CustServiceMapper custServiceDao;
	
	public List<CustServiceVO> listCustService(CustServicePageVO custServicePageVO) {
		return custServiceDao.listCustService(custServicePageVO);
	}

	public void approval(CustService custService) {
		// Reads the stored row first so that the full-row update below keeps every other column as
		// it was; only the id of the argument is used.
		CustService oldCustService = custServiceDao.selectByPrimaryKey(custService.getId());
		oldCustService.setStatus(1);
		custServiceDao.updateByPrimaryKey(oldCustService);
	}

	public int deleteByPrimaryKey(Long id) {
		return custServiceDao.deleteByPrimaryKey(id);
	}

	public void replyCustService(CustService custService) {
		// Only the id and the reply of the argument are read; the rest of the row is written back
		// as loaded.
		CustService oldCustService = custServiceDao.selectByPrimaryKey(custService.getId());
		oldCustService.setReply(custService.getReply());
		custServiceDao.updateByPrimaryKey(oldCustService);
	}

	public int countCustService(CustService custService) {
		return custServiceDao.countCustService(custService);
	}
}
