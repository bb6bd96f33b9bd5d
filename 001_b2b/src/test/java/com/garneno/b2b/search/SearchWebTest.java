/*
 * Tests the search controller against the Solr index for the branch in BRANCH. It checks the
 * merchandise page model and its pagination query string, then the JSON picker with a keyword, a
 * chuffl filter and paging. It also checks the failure for a branch that has no search engine
 * configured. The samples are posted once per class, and the paging test adds and removes its own
 * documents within a try/finally.
 */
package com.garneno.b2b.search;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garneno.b2b.WebTestSupport;
import com.garneno.common.pagination.Pagination;

import java.util.ArrayList;
import java.util.List;

import org.hamcrest.Matchers;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;

public class SearchWebTest extends WebTestSupport {

	@BeforeClass
	public static void postSamples() throws Exception {
		SolrSamples.post();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void merchandisePageListsTheMatchWithMakerAndPacking() throws Exception {
		MvcResult result = mvc.perform(get("/search/merchandise.htm").param("keyword", "阿莫西林").cookie(branchCookie(BRANCH)))
				.andExpect(view().name("/search/merchandise.jsp")).andReturn();
		// Each row is an Object[] of fields, in the order spelled out by the expected array below.
		List<Object[]> rows = (List<Object[]>) result.getModelAndView().getModel().get("merchandise");
		assertEquals(1, rows.size());
		assertArrayEquals(new Object[] { 200, 1L, "阿莫西林胶囊", 10, "华北制药股份有限公司", "500" }, rows.get(0));
		Pagination pagination = (Pagination) result.getModelAndView().getModel().get("pagination");
		assertEquals(1, pagination.getCount());
		// The query string carries the keyword percent-encoded as UTF-8, followed by page_size=10.
		// With no keyword, it still starts with an empty keyword=.
		assertEquals("keyword=%E9%98%BF%E8%8E%AB%E8%A5%BF%E6%9E%97&page_size=10", pagination.getQueryString());
		result = mvc.perform(get("/search/merchandise.htm").cookie(branchCookie(BRANCH))).andReturn();
		assertEquals("keyword=&page_size=10", ((Pagination) result.getModelAndView().getModel().get("pagination")).getQueryString());
	}

	@Test
	public void pickerFiltersByKeywordAndChuffl() throws Exception {
		// The keyword matches three capsule samples; the order of the rows is not checked.
		mvc.perform(get("/search/pick_merchandise.htm").param("keyword", "胶囊").cookie(branchCookie(BRANCH)))
				.andExpect(jsonPath("$.total").value(3))
				.andExpect(jsonPath("$.rows[*].merchandise_name", Matchers.containsInAnyOrder("阿莫西林胶囊", "布洛芬缓释胶囊", "连花清瘟胶囊")));
		// Adding chuffl narrows the result to one row. The picker rows must not include
		// storage_number.
		mvc.perform(get("/search/pick_merchandise.htm").param("keyword", "胶囊").param("chuffl", "中成药").cookie(branchCookie(BRANCH)))
				.andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].merchandise_name").value("连花清瘟胶囊"))
				.andExpect(jsonPath("$.rows[0].manufacturer").value("石家庄以岭药业股份有限公司"))
				.andExpect(jsonPath("$.rows[0].chuffl").value("中成药")).andExpect(jsonPath("$.rows[0].storage_number").doesNotExist());
	}

	@Test
	public void pickerPagesWithinBounds() throws Exception {
		List<String> ids = new ArrayList<String>();
		// Twelve extra documents with ids 880000 to 880011, all in the Western-medicine class
		// under J06, committed together after the loop.
		for (int i = 0; i < 12; i++) {
			long id = 880000 + i;
			SolrSamples.SOLR.add(SolrSamples.doc(id, "分页测试品" + i, "西药"));
			ids.add(String.valueOf(id));
		}
		SolrSamples.SOLR.commit();
		try {
			// Asking for 100 rows still returns 10 while total stays 12, so the picker caps the
			// page size at ten.
			mvc.perform(get("/search/pick_merchandise.htm").param("keyword", "分页测试品").param("rows", "100").cookie(branchCookie(BRANCH)))
					.andExpect(jsonPath("$.total").value(12)).andExpect(jsonPath("$.rows.length()").value(10));
			// Page 0 still returns a full page of 5.
			mvc.perform(get("/search/pick_merchandise.htm").param("keyword", "分页测试品").param("rows", "5").param("page", "0").cookie(branchCookie(BRANCH)))
					.andExpect(jsonPath("$.rows.length()").value(5));
			// Pages count from 1 here: page 3 of size 5 covers items 11 to 15, of which only 11
			// and 12 exist, hence 2 rows.
			mvc.perform(get("/search/pick_merchandise.htm").param("keyword", "分页测试品").param("rows", "5").param("page", "3").cookie(branchCookie(BRANCH)))
					.andExpect(jsonPath("$.total").value(12)).andExpect(jsonPath("$.rows.length()").value(2));
		} finally {
			// The added documents are removed and committed even if an assertion failed, leaving
			// only the samples.
			SolrSamples.SOLR.deleteById(ids);
			SolrSamples.SOLR.commit();
		}
	}

	@Test
	public void anotherBranchHasNoSearchEngine() throws Exception {
		try {
			mvc.perform(get("/search/pick_merchandise.htm").param("keyword", "胶囊").cookie(branchCookie("J01")));
			// fail throws an AssertionError, which is not an Exception, so it escapes the catch
			// below and fails the test.
			fail("J01 has no search engine");
		} catch (Exception e) {
			Throwable cause = e;
			// Walks to the innermost cause, which carries the search engine's message for the
			// branch.
			while (cause.getCause() != null) {
				cause = cause.getCause();
			}
			assertTrue(cause.getMessage(), cause.getMessage().startsWith("not find search engine. branch:J01"));
		}
	}
}
