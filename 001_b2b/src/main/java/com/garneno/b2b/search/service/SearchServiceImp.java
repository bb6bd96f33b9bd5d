/*
 * Runs a Solr query for one branch and hands back the results in a map. search builds the query
 * from the keyword, the comma-joined field list and the filter queries, and runs it through the
 * branch's Solr client with the caller's Pagination. It then stores the total match count in that
 * Pagination and returns the document list under "merchandise" and the full response under
 * "queryResponse".
 */
package com.garneno.b2b.search.service;

import com.garneno.b2b.merchandise.domain.Merchandise;
import com.garneno.common.pagination.Pagination;
import com.garneno.common.solr.SolrServerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.response.QueryResponse;
import org.apache.solr.common.SolrDocumentList;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 搜索实现类
 * 
 */
@Service("searchService")
public class SearchServiceImp implements SearchService {

	@Autowired
	SolrServerFactory solrServerFactory;

	/**
	 * Joins names with commas and drops the trailing one: [a, b] gives "a,b", an empty list gives
	 * "".
	 */
	private static String mergeField(Iterable<String> field) {
		StringBuilder sb = new StringBuilder();
		for (String f : field) {
			sb.append(f).append(",");
		}
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	@Override
	public Map<String, Object> search(List<String> fl, String branchId, String keyword, List<String> filterList,
			Pagination pagination) {

		SolrQuery solrQuery = new SolrQuery();
		solrQuery.setRequestHandler("/search");

		// 输入查询条件
		solrQuery.setQuery(keyword);

		// 需要返回的字段
		solrQuery.set("fl", mergeField(fl));// field

		// An empty filter list yields an empty array.
		String[] filters = new String[filterList.size()];
		filterList.toArray(filters);
		solrQuery.setFilterQueries(filters);

		QueryResponse queryResponse = solrServerFactory.getSolrClient(branchId, Merchandise.class).search(solrQuery,
				pagination);

		SolrDocumentList merchandiseResult = queryResponse.getResults();

		int queryCount = (int) merchandiseResult.getNumFound();

		pagination.setCount(queryCount);

		Map<String, Object> model = new HashMap<String, Object>();
		model.put("merchandise", merchandiseResult);
		model.put("queryResponse", queryResponse);

		return model;
	}
}
