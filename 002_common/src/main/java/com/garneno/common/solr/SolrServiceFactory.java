/*
 * Registers SolrService instances and looks one up by branch id, typed to the caller's class.
 */
package com.garneno.common.solr;

import java.util.List;

public interface SolrServiceFactory {

	public void setSolrServices(List<SolrService> list);
	
	public <T> T getSolrService(String branchId,Class<T> entityClass);
}
