/*
 * Serves two merchandise search endpoints backed by SearchService. Both handlers read the keyword
 * and paging parameters, clamp them, list the Solr fields to return, and pass the current branch
 * id from JztIndentityValidator into SearchService.search, which returns a map keyed "merchandise"
 * and "queryResponse". pick_merchandise.htm answers with JSON holding only a total and the
 * documents. merchandise.htm fills the paging query string, flattens each document into a
 * positional array and renders a JSP, and there setPaginationParamValues must run before
 * parseValueToList, which replaces the document list in the model.
 */
package com.garneno.b2b.search.controller;

import com.garneno.b2b.search.service.SearchService;
import com.garneno.b2b.support.security.JztIndentityValidator;
import com.garneno.common.pagination.Pagination;
import com.garneno.common.support.spring.interceptor.ObjectConvertAnno;
import com.garneno.common.support.spring.view.JsonView2;
import com.garneno.common.web.HttpParameterParser;
import com.garneno.platform.util.StringUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.solr.client.solrj.response.QueryResponse;
import org.apache.solr.client.solrj.util.ClientUtils;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/search")
public class SearchController {
	private static final Logger log = LoggerFactory.getLogger(SearchController.class);

	@Autowired
	private SearchService searchService;

	@Autowired
	private JztIndentityValidator jztIndentityValidator;

	@RequestMapping("/pick_merchandise.htm")
	public ModelAndView pickMerchandise(@ObjectConvertAnno HttpParameterParser httpParser) {
		String keyword = httpParser.getString("keyword");
		String chuffl = httpParser.getString("chuffl");
		httpParser.getString("jixing");
		httpParser.getString("xkjylb");
		httpParser.getDate("date1");
		httpParser.getDate("date2");

		// A missing, zero or negative page falls back to page 1.
		Integer page = httpParser.getInteger("page");
		if (page == null || page <= 0) {
			page = 1;
		}
		// This endpoint reads the page size from "rows"; a value that is missing, non-positive or
		// above 50 resets to 10, so rows=80 gives 10, not 50.
		Integer pageSize = httpParser.getInteger("rows");
		if (pageSize == null || pageSize > 50 || pageSize <= 0) {
			pageSize = 10;
		}

		// Solr returns only these fields, so the JSON rows carry nothing else.
		List<String> fl = new ArrayList<String>();
		fl.add("merchandise_id");
		fl.add("orgmerchandise_code");
		fl.add("merchandise_name");
		fl.add("merchandise_spec");
		fl.add("manufacturer");
		fl.add("packing_number");
		fl.add("middling_packing");
		fl.add("merchandise_unit");
		fl.add("chuffl");
		fl.add("jingyjm");
		List<String> filter = new ArrayList<String>();
		// The chuffl value is escaped so characters such as ':' or spaces are matched literally
		// instead of being read as query syntax; with no chuffl the filter list stays empty.
		if (!StringUtils.isNullOrEmpty(chuffl)) {
			filter.add("chuffl:" + ClientUtils.escapeQueryChars(chuffl));
		}

		// Size is passed before page number, the same order both handlers use.
		Pagination pagination = new Pagination(pageSize, page);

		// The timing covers only the service call, and the message is built only when info logging
		// is on.
		long start = System.currentTimeMillis();
		Map<String, Object> model = searchService.search(fl, jztIndentityValidator.currentBranchId(), keyword, filter,
				pagination);
		if (log.isInfoEnabled()) {
			log.info("search cost " + (System.currentTimeMillis() - start) + " ms");
		}
		model.put("pagination", pagination);
		// The raw QueryResponse is taken from the service's map before the model is replaced.
		QueryResponse queryResponse = (QueryResponse) model.get("queryResponse");
		
		// The JSON body is rebuilt with two keys: total, the numFound of the whole match across
		// all pages, and rows, the returned document list.
		model = new HashMap<String, Object>();
		model.put("total", queryResponse.getResults().getNumFound());
		model.put("rows", queryResponse.getResults());
		
		return new ModelAndView(new JsonView2(model));
	}

	/**
	 * Renders the results page; unlike pick_merchandise.htm it reads the size from "page_size" and
	 * applies no filter query.
	 */
	@RequestMapping("/merchandise.htm")
	public ModelAndView search(@ObjectConvertAnno HttpParameterParser httpParser) {
		String keyword = httpParser.getString("keyword");
		Integer page = httpParser.getInteger("page");
		if (page == null || page <= 0) {
			page = 1;
		}
		Integer pageSize = httpParser.getInteger("page_size");
		if (pageSize == null || pageSize > 50 || pageSize <= 0) {
			pageSize = 10;
		}

		// parseValueToList copies six named fields by position, so fields requested here but not
		// among them, such as p1 and p2, do not reach the view.
		List<String> fl = new ArrayList<String>();
		fl.add("merchandise_id");
		fl.add("currency_name");
		fl.add("manufacturer");
		fl.add("middling_packing");
		fl.add("packing_number");
		fl.add("p1");
		fl.add("p2");
		fl.add("storage_number");
		List<String> filter = new ArrayList<String>();

		Pagination pagination = new Pagination(pageSize, page);

		long start = System.currentTimeMillis();
		Map<String, Object> model = searchService.search(fl, jztIndentityValidator.currentBranchId(), keyword, filter,
				pagination);
		if (log.isInfoEnabled()) {
			log.info("search cost " + (System.currentTimeMillis() - start) + " ms");
		}

		// Values for the paging links; a null keyword becomes "" because URLEncoder.encode in
		// setPaginationParamValues cannot take null.
		Map<String, Object> paginationValuesMap = new HashMap<String, Object>();
		paginationValuesMap.put("keyword", keyword == null ? "" : keyword);
		paginationValuesMap.put("page_size", pageSize);

		// Must run while "merchandise" still holds the SolrDocumentList; after parseValueToList
		// the entry holds arrays and this cast would fail.
		setPaginationParamValues((SolrDocumentList) model.get("merchandise"), pagination, paginationValuesMap);

		model.put("pagination", pagination);

		parseValueToList(model);

		return new ModelAndView("/search/merchandise.jsp", model);
	}

	/**
	 * Sets the total count and the query string that paging links carry, so moving between pages
	 * keeps the keyword and page size; for keyword "a b" and size 10 the string is
	 * keyword=a+b&page_size=10.
	 */
	public void setPaginationParamValues(SolrDocumentList solrDocumentList, Pagination pagination,
			Map<String, Object> paginationValuesMap) {
		// The long numFound is narrowed to int, which is exact only for counts up to
		// Integer.MAX_VALUE.
		pagination.setCount((int) solrDocumentList.getNumFound());

		// The keyword is user text that may contain '&', '=' or spaces, so it is URL-encoded as
		// UTF-8; page_size is a number and goes in unchanged.
		String keyword = "keyword=" + URLEncoder.encode((String) paginationValuesMap.get("keyword"), StandardCharsets.UTF_8);
		String page_size = "page_size=" + paginationValuesMap.get("page_size");

		String queryString = keyword + "&" + page_size;
		pagination.setQueryString(queryString);
		System.out.println(queryString + "xxxxxxxxxxxxxxxxxxxx");
		System.out.println(pagination.getCount() + "  xxxxxxxxxxxxxxxxxxxxxxxxxxxx");

	}

	/**
	 * Turns each document into an Object[] with a fixed slot order: 0 packing_number, 1
	 * merchandise_id, 2 currency_name, 3 middling_packing, 4 manufacturer, 5 storage_number. A
	 * field missing from a document leaves its slot null, and any slot past 5 stays null.
	 */
	public void parseValueToList(Map<String, Object> model) {
		// An empty model has no "merchandise" entry to convert.
		if (model.isEmpty()) {
			return;
		}

		List<Object[]> valueList = new ArrayList<Object[]>();
		SolrDocumentList list = (SolrDocumentList) model.get("merchandise");
		for (SolrDocument solrDocument : list) {
			// at least six slots, one for each field copied below
			Object[] objects = new Object[Math.max(solrDocument.size(), 6)];

			if (solrDocument.containsKey("packing_number"))
				objects[0] = solrDocument.getFieldValue("packing_number");
			if (solrDocument.containsKey("merchandise_id"))
				objects[1] = solrDocument.getFieldValue("merchandise_id");
			if (solrDocument.containsKey("currency_name"))
				objects[2] = solrDocument.getFieldValue("currency_name");
			if (solrDocument.containsKey("middling_packing"))
				objects[3] = solrDocument.getFieldValue("middling_packing");
			if (solrDocument.containsKey("manufacturer"))
				objects[4] = solrDocument.getFieldValue("manufacturer");
			if (solrDocument.containsKey("storage_number"))
				objects[5] = solrDocument.getFieldValue("storage_number");

			valueList.add(objects);
		}

		// Overwrites the SolrDocumentList under the same key, so anything reading the model
		// afterwards must expect List<Object[]>.
		model.put("merchandise", valueList);
	}
}
