/*
 * Contract for a Solr search service that is bound to one branch id and one server URL;
 * SolrServiceFactoryImpl indexes implementations by getBranchId. A search takes one of two forms.
 * In the first, the caller passes field lists, a query word, filters and pagination and gets back
 * a Map. In the second, the caller passes a ready SolrQuery and gets back the raw QueryResponse.
 * preSearch and afterSearch give hooks around a search.
 */
package com.garneno.common.solr;

import com.garneno.common.pagination.Pagination;
import com.garneno.common.support.JztService;

import java.util.List;
import java.util.Map;

import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.response.QueryResponse;

public interface SolrService extends JztService{

	/**
	 * Must be unique among the services given to SolrServiceFactoryImpl, because it is the map key
	 * there.
	 */
	public String getBranchId();
	
	public void setBranchId(String branchId);
	
	public String getUrl();
	
	public void setUrl(String url);
	
	/*
	 * 查询前回调，对查询条件进行加工
	 */
	public void preSearch(SolrQuery solrQuery);
	
	/*
	 * 查询前回调，对查询条件进行加工
	 */
	public void preSearch(SolrQuery solrQuery,Map<String,String> highlightFields);
	
	/*
	 * 查询后回调，对查询结果进行加工
	 */
	public void afterSearch(SolrQuery solrQuery,QueryResponse queryResponse);
	
	/*
	 * 默认的查询功能
	 */
	public Map<String,Object> search(List<String> fields,String queryWord,List<String> filterWords,Pagination pagination,Map<String,String> highlightFields);
	
	public Map<String,Object> search(List<String> fields,String queryWord,List<String> filterWords,Pagination pagination,Map<String,SolrQuery.ORDER> sortFields,List<String> facetFields,Map<String,String> highlightFields,boolean isFacet,boolean isHighlight,boolean isSort);
	
	public Map<String,Object> search(List<String> fields,String queryWord,List<String> filterWords,Pagination pagination,Map<String,SolrQuery.ORDER> sortFields,List<String> facetFields,Map<String,String> highlightFields,boolean isFacet);
	
	public QueryResponse search(SolrQuery solrQuery, Pagination pagination);
	
	public QueryResponse search(SolrQuery solrQuery);
	
	public Map<String,Object> mobileSearch(List<String> fields,String queryWord,List<String> filterWords,Pagination pagination,Map<String,SolrQuery.ORDER> sortFields,List<String> facetFields,Map<String,String> highlightFields,boolean isFacet,boolean isHighlight);
}
