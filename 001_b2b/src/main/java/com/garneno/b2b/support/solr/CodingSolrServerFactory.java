/*
 * Hands out Solr search clients by branch and entity class. Only branch "J06" paired with
 * Merchandise is supported. Each such call builds a new HTTP Solr connection to the configured URL
 * and wraps it in a merchandise mapper. Any other pair throws a RuntimeException naming the branch
 * and class.
 */
package com.garneno.b2b.support.solr;

import com.garneno.b2b.merchandise.domain.Merchandise;
import com.garneno.b2b.merchandise.solr.MerchandiseSolrMapper;
import com.garneno.common.solr.JztSolrServer;
import com.garneno.common.solr.SolrClientService;
import com.garneno.common.solr.SolrServerFactory;
import com.garneno.platform.util.ConfigUtils;

import java.io.Serializable;

import org.apache.solr.client.solrj.impl.HttpSolrServer;
import org.springframework.stereotype.Service;

@Service("solrServerFactory")
public class CodingSolrServerFactory  implements SolrServerFactory {

	@Override
	public <A extends Serializable> SolrClientService<A> getSolrClient(String branch, Class<A> clazz) {
		if("J06".equals(branch) && clazz == Merchandise.class) {
			JztSolrServer jztSolrServer = new JztSolrServer(new HttpSolrServer(ConfigUtils.SOLR_URL), ConfigUtils.SOLR_URL);
			MerchandiseSolrMapper merchandiseSolrMapper = new MerchandiseSolrMapper(jztSolrServer);
			// The unchecked cast holds because clazz was just checked to be Merchandise.class.
			return (SolrClientService<A>) merchandiseSolrMapper;
		}
		throw new RuntimeException("not find search engine. branch:" + branch + ", class:" + clazz.getName());
	}

}
