/*
 * Runs queries against one Solr core and maps the hits onto entity beans. searchEntity goes
 * through the paged search, which sets start and rows on the SolrQuery from the Pagination and
 * writes the hit total back into it. The paged search then calls the plain search, which wraps any
 * failure in a RuntimeException carrying the core URL. Both the SolrQuery and the Pagination
 * passed in are modified.
 */
package com.garneno.common.solr;

import com.garneno.common.pagination.Pagination;

import java.io.Serializable;

import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.response.QueryResponse;

/**
 * 按实体类型访问一个 Solr core：查询结果绑定到 E 的 @Field 字段
 */
public class GeneralSolrClientService<E extends Serializable> implements SolrClientService<E> {

	private final JztSolrServer solrServer;
	private final Class<E> entityClass;

	public GeneralSolrClientService(JztSolrServer solrServer, Class<E> entityClass) {
		this.solrServer = solrServer;
		this.entityClass = entityClass;
	}

	@Override
	public SolrSearchResult<E> searchEntity(SolrQuery solrQuery, Pagination pt) {
		QueryResponse response = search(solrQuery, pt);
		// Pairs the current page's beans with the total hit count, which is not the page size.
		return new SolrSearchResult<E>(response.getBeans(entityClass), response.getResults().getNumFound());
	}

	/** 按分页取当前页，并把命中总数写回分页 */
	@Override
	public QueryResponse search(SolrQuery solrQuery, Pagination pt) {
		solrQuery.setStart(pt.getBegin());
		solrQuery.setRows(pt.getPageSize());
		QueryResponse response = search(solrQuery);
		// numFound is a long and is narrowed to int for Pagination.
		pt.setCount((int) response.getResults().getNumFound());
		return response;
	}

	@Override
	public QueryResponse search(SolrQuery solrQuery) {
		try {
			return solrServer.getSolrServer().query(solrQuery);
		} catch (Exception e) {
			throw new RuntimeException("solr 查询失败: " + solrServer.getUrl(), e);
		}
	}

	/** 删除全部文档并提交 */
	public void deleteAll() {
		try {
			solrServer.getSolrServer().deleteByQuery("*:*");
			solrServer.getSolrServer().commit();
		} catch (Exception e) {
			throw new RuntimeException("solr 删除失败: " + solrServer.getUrl(), e);
		}
	}
}
