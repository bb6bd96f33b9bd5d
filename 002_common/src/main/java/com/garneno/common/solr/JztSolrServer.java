/*
 * Pairs a SolrJ HttpSolrServer with its URL, which GeneralSolrClientService puts into its error
 * messages.
 */
package com.garneno.common.solr;

import org.apache.solr.client.solrj.impl.HttpSolrServer;

/**
 * 一个 Solr core 的客户端及其地址
 */
public class JztSolrServer {

	private final HttpSolrServer solrServer;
	private final String url;

	public JztSolrServer(HttpSolrServer solrServer, String url) {
		this.solrServer = solrServer;
		this.url = url;
	}

	public HttpSolrServer getSolrServer() {
		return solrServer;
	}

	public String getUrl() {
		return url;
	}
}
