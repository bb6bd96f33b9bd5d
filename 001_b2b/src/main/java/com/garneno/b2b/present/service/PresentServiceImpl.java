/*
 * Spring bean named presentService that passes draw-history queries straight to the injected
 * PresentHistoryMapper. It adds no checks, defaults or transaction settings of its own.
 */
package com.garneno.b2b.present.service;

import com.garneno.b2b.present.dao.PresentHistoryMapper;
import com.garneno.b2b.present.vo.PresentHistoryVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("presentService")
public class PresentServiceImpl implements PresentService  {

	@Autowired
	private PresentHistoryMapper presentHistoryMapper;

	@Override
	public List<PresentHistoryVO> listPresentHistory(Map<String, Object> conditions) {
		// The conditions map goes through unchanged, so its keys must match what the mapper's
		// query reads.
		return presentHistoryMapper.listPresentHistory(conditions);
	}
}
