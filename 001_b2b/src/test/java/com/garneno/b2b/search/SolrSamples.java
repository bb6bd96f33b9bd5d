/*
 * Shared Solr helpers for the search tests. SOLR is one client for the URL configured in
 * ConfigUtils. post reloads the sample merchandise from a JSON file, and doc builds extra
 * documents in branch J06 for tests to add and delete themselves.
 */
package com.garneno.b2b.search;

import com.garneno.platform.util.ConfigUtils;

import java.io.File;

import org.apache.solr.client.solrj.impl.HttpSolrServer;
import org.apache.solr.client.solrj.request.AbstractUpdateRequest;
import org.apache.solr.client.solrj.request.ContentStreamUpdateRequest;
import org.apache.solr.common.SolrInputDocument;

/** Posts the sample merchandise (the file bin/services.sh posts) and the tests' own documents to core0. */
public final class SolrSamples {

	public static final HttpSolrServer SOLR = new HttpSolrServer(ConfigUtils.SOLR_URL);

	public static void post() throws Exception {
		ContentStreamUpdateRequest request = new ContentStreamUpdateRequest("/update");
		// The path is relative to the working directory, so the tests must run from the module
		// root.
		request.addFile(new File("src/main/solr/merchandise.json"), "application/json");
		// Commits with waitFlush and waitSearcher set, so the documents are searchable once
		// process returns.
		request.setAction(AbstractUpdateRequest.ACTION.COMMIT, true, true);
		request.process(SOLR);
	}

	public static SolrInputDocument doc(long id, String name, String chuffl) {
		SolrInputDocument doc = new SolrInputDocument();
		doc.addField("merchandise_id", id);
		// Fixed to J06 so the added documents show up for the test branch.
		doc.addField("branch_id", "J06");
		doc.addField("merchandise_name", name);
		doc.addField("currency_name", name);
		doc.addField("manufacturer", "测试制药有限公司");
		doc.addField("packing_number", 100);
		doc.addField("chuffl", chuffl);
		return doc;
	}

	private SolrSamples() {
	}
}
