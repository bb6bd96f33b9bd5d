/*
 * Declares Solr search operations over a serializable entity type, returning either typed results
 * or raw SolrJ responses, with optional paging.
 */
package com.garneno.common.solr;

import com.garneno.common.pagination.Pagination;

import java.io.Serializable;

import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.response.QueryResponse;

public interface SolrClientService<E extends Serializable> {

	SolrSearchResult<E> searchEntity(SolrQuery solrQuery, Pagination pt);

	QueryResponse search(SolrQuery solrQuery, Pagination pt);
	
	QueryResponse search(SolrQuery solrQuery);
	
}
