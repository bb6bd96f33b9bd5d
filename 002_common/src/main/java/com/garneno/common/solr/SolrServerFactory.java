/*
 * Supplies a SolrClientService typed to the given bean class for a Solr identifier.
 */
package com.garneno.common.solr;

import java.io.Serializable;

public interface SolrServerFactory {

	<A extends Serializable> SolrClientService<A> getSolrClient(String solrId, Class<A> beanClass);
	
}
