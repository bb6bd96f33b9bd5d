package com.garneno.b2b.search.service;

import com.garneno.common.pagination.Pagination;

import java.util.List;
import java.util.Map;

/**
 * 查询接口
 */
public interface SearchService {

	/**
	 * 查询
	 */
	public Map<String, Object> search(List<String> fl, String branchId, String keyword, List<String> filterList,
			Pagination pagination);
}
