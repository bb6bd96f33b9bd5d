/*
 * Tests the admin endpoints for customer service entries: list, approval, reply and delete, all
 * called as the logged-in admin. Each test starts with three fresh rows of type 1 and status 0,
 * created on one fixed day one minute apart, and the list requests filter by that day so other
 * data does not count. The same rows are deleted again after each test. json sends a request with
 * the admin cookies and parses the body into a map.
 */
package com.garneno.b2b.info;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garneno.b2b.WebTestSupport;

import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

public class CustServiceWebTest extends WebTestSupport {

	/** a day no other row uses: the list is filtered to it */
	private static final String DAY = "2001-02-03";

	private JdbcTemplate jdbc;
	private Cookie[] admin;

	@Before
	public void setUp() throws Exception {
		jdbc = new JdbcTemplate(wac.getBean(DataSource.class));
		// Clears rows left by an earlier aborted run first, so the totals below see exactly the
		// three rows.
		jdbc.update("DELETE FROM cust_service WHERE DATE(create_time) = ?", DAY);
		for (int i = 1; i <= 3; i++) {
			// Titles end in 1 to 3 and times in minute 1 to 3, so title 3 is the newest row.
			jdbc.update("INSERT INTO cust_service (cust_name, type, title, content, status, create_time) VALUES (?, 1, ?, '内容', 0, ?)",
					"客服测试", "标题" + i, DAY + " 10:0" + i + ":00");
		}
		admin = loginAdmin();
	}

	@After
	public void tearDown() {
		jdbc.update("DELETE FROM cust_service WHERE DATE(create_time) = ?", DAY);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> json(MockHttpServletRequestBuilder request) throws Exception {
		String body = mvc.perform(request.cookie(admin)).andReturn().getResponse().getContentAsString();
		return new ObjectMapper().readValue(body, Map.class);
	}

	private long newestId() {
		// Picks the largest id among the day's rows as the row the next test acts on.
		return jdbc.queryForObject("SELECT MAX(id) FROM cust_service WHERE DATE(create_time) = ?", Long.class, DAY);
	}

	@Test
	public void listsTheDayPageByPageWithItsTotal() throws Exception {
		mvc.perform(get("/admin/info/custService/index.htm").cookie(admin)).andExpect(view().name("/admin/info/custService/index.jsp"));

		// Page 1 with two rows per page: total counts all three matching rows, rows holds the
		// first two newest first, and type 1 and status 0 come back as their names.
		Map<String, Object> page1 = json(get("/admin/info/custService/list.json").param("startTime", DAY).param("endTime", DAY)
				.param("status", "0").param("type", "1").param("page", "1").param("rows", "2"));
		assertEquals(3, page1.get("total"));
		List<Map<String, Object>> rows = (List<Map<String, Object>>) page1.get("rows");
		assertEquals(2, rows.size());
		assertEquals("标题3", rows.get(0).get("title"));
		assertEquals("投诉", rows.get(0).get("typeName"));
		assertEquals("待审批", rows.get(0).get("statusName"));

		// Page 2 without status or type filters still counts three rows and holds only the
		// remaining one: 3 rows at 2 per page leave 1, the oldest, title 1.
		Map<String, Object> page2 = json(get("/admin/info/custService/list.json").param("startTime", DAY).param("endTime", DAY)
				.param("page", "2").param("rows", "2"));
		assertEquals(3, page2.get("total"));
		rows = (List<Map<String, Object>>) page2.get("rows");
		assertEquals(1, rows.size());
		assertEquals("标题1", rows.get(0).get("title"));

		// No row of the day has type 2, so total is 0.
		assertEquals(0, json(get("/admin/info/custService/list.json").param("startTime", DAY).param("endTime", DAY)
				.param("type", "2").param("page", "1").param("rows", "2")).get("total"));
	}

	@Test
	public void approvesRepliesAndDeletes() throws Exception {
		long id = newestId();
		Map<String, Object> result = json(get("/admin/info/custService/approval.json").param("id", String.valueOf(id)));
		assertEquals(true, result.get("success"));
		// Approval moves the row from status 0 to 1.
		assertEquals(1, jdbc.queryForObject("SELECT status FROM cust_service WHERE id = ?", Integer.class, id).intValue());

		assertEquals(true, json(get("/admin/info/custService/reply.json").param("id", String.valueOf(id)).param("reply", "已安排发货")).get("success"));
		assertEquals("已安排发货", jdbc.queryForObject("SELECT reply FROM cust_service WHERE id = ?", String.class, id));
		// Replying stores the text and leaves the approved status at 1.
		assertEquals(1, jdbc.queryForObject("SELECT status FROM cust_service WHERE id = ?", Integer.class, id).intValue());

		assertEquals(true, json(get("/admin/info/custService/delete.json").param("id", String.valueOf(id))).get("success"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM cust_service WHERE id = ?", Integer.class, id).intValue());
	}

	@Test
	public void refusesAMissingIdButDeletesNothingWithoutOne() throws Exception {
		Map<String, Object> result = json(get("/admin/info/custService/approval.json"));
		assertEquals(false, result.get("success"));
		assertEquals("投诉咨询信息ID不能为空", result.get("msg"));
		// Reply has its own missing-id message, different from approval's.
		assertEquals("信息ID不能为空", json(get("/admin/info/custService/reply.json").param("reply", "x")).get("msg"));

		// Delete without an id still reports success, and all three rows of the day remain.
		assertEquals(true, json(get("/admin/info/custService/delete.json")).get("success"));
		assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM cust_service WHERE DATE(create_time) = ?", Integer.class, DAY).intValue());
	}
}
