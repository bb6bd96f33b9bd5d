/*
 * Exercises the admin news pages through MockMvc with the admin's cookies: info types, news items
 * kept in info_mation and text links kept in writtn_words. Each test instance creates its rows
 * under a title with a random suffix. tearDown deletes every row whose title or name starts with
 * that title, so leftovers from a failed test don't pile up. The list helper turns JSON array
 * responses into maps for assertions. One test fires many list requests at once to check that the
 * dates come back the same on every thread.
 */
package com.garneno.b2b.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garneno.b2b.WebTestSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.servlet.http.Cookie;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

public class NewsWebTest extends WebTestSupport {

	/**
	 * JUnit builds a new instance for each test, so every test gets its own title. The edited
	 * variants with "改" appended still start with it, so the prefix LIKE in tearDown removes them
	 * too.
	 */
	private final String title = "新闻" + UUID.randomUUID().toString().substring(0, 8);
	private JdbcTemplate jdbc;
	private Cookie[] admin;

	@Before
	public void setUp() throws Exception {
		// Direct SQL through the context's own DataSource is used for setup rows and cleanup.
		jdbc = new JdbcTemplate(wac.getBean(DataSource.class));
		// The admin logs in again before each test, and those cookies are attached to every list
		// call.
		admin = loginAdmin();
	}

	@After
	public void tearDown() {
		jdbc.update("DELETE FROM info_mation WHERE tim_title LIKE ?", title + "%");
		jdbc.update("DELETE FROM writtn_words WHERE tww_name LIKE ?", title + "%");
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(MockHttpServletRequestBuilder request) throws Exception {
		String body = mvc.perform(request.cookie(admin)).andReturn().getResponse().getContentAsString();
		return new ObjectMapper().readValue(body, List.class);
	}

	@Test
	public void listsAllInfoTypes() throws Exception {
		List<Map<String, Object>> types = list(get("/admin/infoType/typesel.htm"));
		assertTrue(types.toString(), types.size() >= 3);
		// The first type in the response must be the one with id 1.
		assertEquals(1, types.get(0).get("id"));
		assertEquals("公司新闻", types.get(0).get("name"));
	}

	@Test
	public void insertsUpdatesListsAndDeletesANewsItem() throws Exception {
		mvc.perform(get("/admin/infomation/info.htm").cookie(admin)).andExpect(view().name("/admin/infomation.jsp"));

		// An empty timId makes the save an insert. Passing an existing id, as the update step
		// below does, changes that row instead.
		mvc.perform(post("/admin/infomation/save").cookie(admin).param("timId", "").param("timTitid", "2").param("timTitle", title)
				.param("timStartdate", "2024-03-01").param("timEnddate", "2024-03-31").param("timContent", "正文"))
				.andExpect(forwardedUrl("/admin/save_result.jsp")).andExpect(model().attribute("msg", "success"));

		List<Map<String, Object>> items = list(get("/admin/infomation/infolist.htm").param("timTitle", title));
		assertEquals(1, items.size());
		Map<String, Object> item = items.get(0);
		assertEquals(2, item.get("titId"));
		assertEquals("行业资讯", item.get("titName"));
		// Dates posted as bare days are listed with a midnight time part.
		assertEquals("2024-03-01 00:00:00", item.get("timStartdate"));
		assertEquals("2024-03-31 00:00:00", item.get("timEnddate"));
		assertEquals("正文", item.get("timContent"));
		// The item has type 2, so filtering by titId 1 must give nothing and filtering by 2 must
		// give the item.
		assertEquals(0, list(get("/admin/infomation/infolist.htm").param("timTitle", title).param("titId", "1")).size());
		assertEquals(1, list(get("/admin/infomation/infolist.htm").param("timTitle", title).param("titId", "2")).size());

		String id = item.get("timId").toString();
		// This save omits timEnddate, and the test checks only the fields it sent.
		mvc.perform(post("/admin/infomation/save").cookie(admin).param("timId", id).param("timTitid", "3").param("timTitle", title + "改")
				.param("timStartdate", "2024-04-01").param("timContent", "新正文"))
				.andExpect(forwardedUrl("/admin/save_result.jsp"));
		items = list(get("/admin/infomation/infolist.htm").param("timTitle", title));
		assertEquals(1, items.size());
		// The id is unchanged and there is still one row, so the save updated the row rather than
		// inserting a second one.
		assertEquals(Integer.valueOf(id), items.get(0).get("timId"));
		assertEquals(title + "改", items.get(0).get("timTitle"));
		assertEquals("公告", items.get(0).get("titName"));
		assertEquals("2024-04-01 00:00:00", items.get(0).get("timStartdate"));

		mvc.perform(get("/admin/infomation/del").cookie(admin).param("timId", id)).andExpect(content().string("success"));
		assertEquals(0, list(get("/admin/infomation/infolist.htm").param("timTitle", title)).size());
	}

	@Test
	public void listsTheSameDatesWhenCalledAtOnce() throws Exception {
		// Thirty rows with identical dates are inserted straight into the table, bypassing the
		// controller.
		for (int i = 0; i < 30; i++) {
			jdbc.update("INSERT INTO info_mation (tim_titid, tim_title, tim_startdate, tim_enddate) VALUES (2, ?, '2024-03-01', '2024-12-31')", title);
		}
		// Four threads share the one MockMvc for 100 list requests. Every row of every response
		// must carry exactly the inserted dates, so any mixed-up formatting under concurrency
		// fails the test.
		ExecutorService pool = Executors.newFixedThreadPool(4);
		List<Future<List<Map<String, Object>>>> lists = new ArrayList<Future<List<Map<String, Object>>>>();
		for (int i = 0; i < 100; i++) {
			lists.add(pool.submit(() -> list(get("/admin/infomation/infolist.htm").param("timTitle", title))));
		}
		// shutdown still lets the queued tasks finish. Future.get waits for each one and rethrows
		// a task's failure wrapped in ExecutionException.
		pool.shutdown();
		for (Future<List<Map<String, Object>>> items : lists) {
			for (Map<String, Object> item : items.get()) {
				assertEquals("2024-03-01 00:00:00 2024-12-31 00:00:00", item.get("timStartdate") + " " + item.get("timEnddate"));
			}
		}
	}

	@Test
	public void insertsUpdatesListsAndDeletesATextLink() throws Exception {
		mvc.perform(get("/admin/news/newsinfo.htm").cookie(admin)).andExpect(view().name("/admin/newsinfo.jsp"));

		// Without twwId the save inserts a link. The later save with twwId edits that same link.
		mvc.perform(post("/admin/news/save").cookie(admin).param("twwName", title).param("twwLink", "http://127.0.0.1/a"))
				.andExpect(forwardedUrl("/admin/save_result.jsp")).andExpect(model().attribute("msg", "success"));
		List<Map<String, Object>> links = list(get("/admin/news/newslist.htm").param("twwName", title));
		assertEquals(1, links.size());
		assertEquals("http://127.0.0.1/a", links.get(0).get("twwLink"));

		String id = links.get(0).get("twwId").toString();
		mvc.perform(post("/admin/news/save").cookie(admin).param("twwId", id).param("twwName", title + "改").param("twwLink", "http://127.0.0.1/b"))
				.andExpect(forwardedUrl("/admin/save_result.jsp"));
		links = list(get("/admin/news/newslist.htm").param("twwName", title));
		assertEquals(1, links.size());
		// Still one row under the title prefix, now carrying the edited name and link.
		assertEquals(title + "改", links.get(0).get("twwName"));
		assertEquals("http://127.0.0.1/b", links.get(0).get("twwLink"));

		mvc.perform(get("/admin/news/del").cookie(admin).param("twwId", id)).andExpect(content().string("success"));
		assertEquals(0, list(get("/admin/news/newslist.htm").param("twwName", title)).size());
	}
}
