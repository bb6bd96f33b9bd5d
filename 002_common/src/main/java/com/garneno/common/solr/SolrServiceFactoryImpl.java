/*
 * Keeps SolrService instances in a HashMap keyed by branch id.
 */
package com.garneno.common.solr;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SolrServiceFactoryImpl implements SolrServiceFactory {

	private Map<String,SolrService> solrServiceMap;
	
	/**
	 * Replaces the whole map on each call; when branch ids repeat, the later service wins. It must
	 * run before getSolrService.
	 */
	public void setSolrServices(List<SolrService> list){
		solrServiceMap = new HashMap<String,SolrService>();
		for (SolrService solrService : list) {
			solrServiceMap.put(solrService.getBranchId(), solrService);
		}
		
	}
	
	@Override
	public <T> T getSolrService(String branchId,Class<T> entityClass) {
		// Unchecked cast: entityClass is never checked, so a wrong type fails only where the
		// caller uses the result. An unknown branch id gives null.
		return (T)solrServiceMap.get(branchId);
	}

}
