/*
 * Carries the paging request and result of a query: the page size and current page go in, and the
 * total count comes back.
 */
package com.garneno.common.pagination;

import java.io.Serializable;

public class Pagination implements Serializable {

	private static final long serialVersionUID = 1L;

	private int pageSize = 10;
	private int currentPage = 1;
	/**
	 * Total number of hits, written back by GeneralSolrClientService.search.
	 */
	private int count;
	private String queryString;

	public Pagination() {
	}

	public Pagination(int pageSize, int currentPage) {
		this.pageSize = pageSize;
		this.currentPage = currentPage;
	}

	/** 当前页第一行的序号（从 0 起） */
	public int getBegin() {
		// Pages count from 1: page 3 with size 10 gives 20, which is used directly as Solr's start
		// offset.
		return (currentPage - 1) * pageSize;
	}

	/** 当前页最后一行之后的序号 */
	public int getEnd() {
		// The same example gives 30, an exclusive bound, so page 3 covers rows 20 to 29.
		return currentPage * pageSize;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getQueryString() {
		return queryString;
	}

	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}
}
