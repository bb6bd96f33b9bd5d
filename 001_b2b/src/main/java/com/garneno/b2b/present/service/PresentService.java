/*
 * Declares the query for prize-draw history rows. The caller builds the filter as a map of
 * conditions.
 */
package com.garneno.b2b.present.service;

import com.garneno.b2b.present.vo.PresentHistoryVO;

import java.util.List;
import java.util.Map;

public interface PresentService {
	/**	根据条件查询抽奖记录信息*/
	List<PresentHistoryVO> listPresentHistory(Map<String, Object> conditions);
	
}
