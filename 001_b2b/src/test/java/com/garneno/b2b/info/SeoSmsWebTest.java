/*
 * Exercises the admin pages that keep SEO text (param_type 1) and the SMS platform link
 * (param_type 2) in basic_param, using MockMvc with an admin login cookie. Each test first copies
 * the type 1 and type 2 rows, and restore writes their values back afterwards, so the shared
 * database keeps its settings between runs. Changes go through the update.json endpoints, whose
 * JSON body is read as a map with success and msg keys. The tests then check them both in the
 * index page model and directly in the table.
 */
package com.garneno.b2b.info;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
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

public class SeoSmsWebTest extends WebTestSupport {

	private JdbcTemplate jdbc;
	private Cookie[] admin;
	/**
	 * Holds the type 1 and 2 rows as they were before the test; restore updates only these rows by
	 * type and key, so it resets values but does not delete rows.
	 */
	private List<Map<String, Object>> saved;

	@Before
	public void setUp() throws Exception {
		// The DataSource is taken from the web application context, so these checks use the same
		// database the controllers write to.
		jdbc = new JdbcTemplate(wac.getBean(DataSource.class));
		saved = jdbc.queryForList("SELECT param_type, param_key, param_value FROM basic_param WHERE param_type IN (1, 2)");
		admin = loginAdmin();
	}

	@After
	public void restore() {
		for (Map<String, Object> row : saved) {
			jdbc.update("UPDATE basic_param SET param_value = ? WHERE param_type = ? AND param_key = ?",
					row.get("param_value"), row.get("param_type"), row.get("param_key"));
		}
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> json(MockHttpServletRequestBuilder request) throws Exception {
		// Every request sent through json carries the admin cookies; Jackson maps JSON true/false
		// to Boolean, which is why the tests compare success with true.
		String body = mvc.perform(request.cookie(admin)).andReturn().getResponse().getContentAsString();
		return new ObjectMapper().readValue(body, Map.class);
	}

	private String value(int type, String key) {
		// queryForObject throws when no row, or more than one, matches the type and key, so this
		// also checks that the parameter exists exactly once.
		return jdbc.queryForObject("SELECT param_value FROM basic_param WHERE param_type = ? AND param_key = ?", String.class, type, key);
	}

	@Test
	public void savesTheSeoParamsAndShowsThemOnReload() throws Exception {
		Map<String, Object> result = json(post("/admin/info/seoSpread/update.json")
				.param("title", "新标题").param("keywords", "药,批发").param("description", "新描述"));
		assertEquals(true, result.get("success"));
		mvc.perform(get("/admin/info/seoSpread/index.htm").cookie(admin))
				.andExpect(view().name("/admin/info/seoSpread/index.jsp"))
				.andExpect(model().attribute("title", "新标题"))
				.andExpect(model().attribute("keywords", "药,批发"))
				.andExpect(model().attribute("description", "新描述"));
		// Checks the stored row as well as the rendered model.
		assertEquals("新描述", value(1, "description"));
	}

	@Test
	public void refusesAMissingOrTooLongTitle() throws Exception {
		String before = value(1, "title");
		// The title is 31 characters, one more than the limit of 30 named in the expected message.
		Map<String, Object> result = json(post("/admin/info/seoSpread/update.json").param("title", "1234567890123456789012345678901"));
		assertEquals(false, result.get("success"));
		assertEquals("头部标题长度应在0到30之间", result.get("msg"));
		// Sending no title parameter at all gives the empty-title message rather than the length
		// one.
		assertEquals("头部标题不能为空", json(post("/admin/info/seoSpread/update.json").param("keywords", "k")).get("msg"));
		// new char[111] is 111 NUL characters, and replace turns them into 111 x's, one over the
		// 110 limit; the title "t" is valid, so only the description check can fail.
		assertEquals("描述长度应在0到110之间", json(post("/admin/info/seoSpread/update.json").param("title", "t")
				.param("description", new String(new char[111]).replace('\0', 'x'))).get("msg"));
		// None of the three refused posts changed the stored title.
		assertEquals(before, value(1, "title"));
	}

	@Test
	public void savesTheSmsLinkAndRefusesAnEmptyOne() throws Exception {
		assertEquals(true, json(post("/admin/info/smsPlatform/update.json").param("link", "http://127.0.0.1/sms-test")).get("success"));
		mvc.perform(get("/admin/info/smsPlatform/index.htm").cookie(admin))
				.andExpect(view().name("/admin/info/smsPlatform/index.jsp"))
				.andExpect(model().attribute("link", "http://127.0.0.1/sms-test"));

		// An empty link is refused with its own message.
		Map<String, Object> refused = json(post("/admin/info/smsPlatform/update.json").param("link", ""));
		assertEquals(false, refused.get("success"));
		assertEquals("短信平台链接不能为空", refused.get("msg"));
		// The refused post left the link saved earlier in this test in place.
		assertEquals("http://127.0.0.1/sms-test", value(2, "link"));
	}
}
