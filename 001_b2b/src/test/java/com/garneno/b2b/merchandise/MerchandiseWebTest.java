/*
 * Checks the merchandise pages for the branch in BRANCH against the sample documents that
 * SolrSamples posts before the class runs. It covers the index view's model, the JSON search and
 * list endpoints, and the service-level deleteAll. Every request carries the branch cookie. The
 * delete test reposts the samples afterwards, because the Solr index is shared with the other test
 * classes.
 */
package com.garneno.b2b.merchandise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garneno.b2b.WebTestSupport;
import com.garneno.b2b.merchandise.domain.Merchandise;
import com.garneno.b2b.merchandise.service.MerchandiseService;
import com.garneno.b2b.search.SolrSamples;
import com.garneno.common.pagination.Pagination;

import java.util.List;

import org.hamcrest.Matchers;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class MerchandiseWebTest extends WebTestSupport {

	@Autowired
	private MerchandiseService merchandiseService;

	/**
	 * Runs once per class, so all three tests read the same freshly committed sample index.
	 */
	@BeforeClass
	public static void postSamples() throws Exception {
		SolrSamples.post();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void indexShowsTheFirstTenGoods() throws Exception {
		// The model entry "merchandises" comes back untyped, so it is cast without a check.
		List<Merchandise> goods = (List<Merchandise>) mvc.perform(get("/merchandise/").cookie(branchCookie(BRANCH)))
				.andExpect(view().name("/merchandise/detail.jsp")).andReturn().getModelAndView().getModel().get("merchandises");
		// A range rather than an exact count, so the test tolerates extra documents in the index:
		// at least the six samples, at most one page of ten.
		assertTrue(goods.size() >= 6 && goods.size() <= 10);
		// findFirst().get() throws if the document with id 1 is missing from the page, which fails
		// the test.
		Merchandise first = goods.stream().filter(m -> m.getMerchandiseId() == 1L).findFirst().get();
		assertEquals("阿莫西林胶囊", first.getMerchandiseName());
		assertEquals(Integer.valueOf(200), first.getPackingNumber());
	}

	@Test
	public void searchReturnsAllGoodsOrTheMatchesAsJson() throws Exception {
		mvc.perform(get("/merchandise/search.htm").cookie(branchCookie(BRANCH)))
				.andExpect(jsonPath("$.length()").value(Matchers.greaterThanOrEqualTo(6)))
				.andExpect(jsonPath("$[*].merchandiseName", Matchers.hasItems("感冒灵颗粒", "六味地黄丸")));
		// A page of -1 is sent with the keyword, and the response must still hold exactly the one
		// matching document.
		mvc.perform(get("/merchandise/search.htm").param("keyword", "感冒灵").param("page", "-1").cookie(branchCookie(BRANCH)))
				.andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].merchandiseName").value("感冒灵颗粒"))
				.andExpect(jsonPath("$[0].manufacturer").value("华润三九医药股份有限公司"));
		mvc.perform(get("/merchandise/list.json").cookie(branchCookie(BRANCH)))
				.andExpect(jsonPath("$[*].merchandiseName", Matchers.hasItem("头孢克肟片")));
	}

	@Test
	public void deleteAllEmptiesTheBranchIndex() throws Exception {
		// The finally block reposts the samples even when an assertion fails, so later tests never
		// run against an emptied index.
		try {
			merchandiseService.deleteAll(BRANCH);
			Pagination pagination = new Pagination(10, 1);
			// The pagination's count must also drop to 0, not just the returned list.
			assertEquals(0, merchandiseService.getAllMerchandise(BRANCH, pagination).size());
			assertEquals(0, pagination.getCount());
		} finally {
			SolrSamples.post();
		}
	}
}
