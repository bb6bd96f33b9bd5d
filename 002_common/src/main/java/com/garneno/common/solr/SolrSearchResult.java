/*
 * Holds, in final fields, one page of beans and the total hit count; the count exceeds the list
 * size whenever more pages exist.
 */
package com.garneno.common.solr;

import java.io.Serializable;
import java.util.List;

/**
 * 一页查询结果及命中总数
 */
public class SolrSearchResult<E extends Serializable> implements Serializable {

	private static final long serialVersionUID = 1L;
	private final List<E> list;
	private final long count;

	public SolrSearchResult(List<E> list, long count) {
		this.list = list;
		this.count = count;
	}

	public List<E> getList() {
		return list;
	}

	public long getCount() {
		return count;
	}
}
