/*
 * Tests the admin endpoints of manufacturer topics and their goods: create with a picture, list,
 * update with and without replacing the picture, delete, and the ordered goods list of a topic.
 * Each test instance uses a manufacturer name with a random suffix. tearDown removes that name's
 * topics, their detail rows and the two fixed merchandise ids the goods test inserts. Pictures
 * reach the controller as a servlet Part attached through picture, not as a MockMvc file part.
 * json sends each request with the admin cookies and parses the body into whatever JSON type it
 * holds.
 */
package com.garneno.b2b.info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garneno.b2b.WebTestSupport;
import com.garneno.platform.util.ConfigUtils;
import com.garneno.platform.util.DateUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.Cookie;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockPart;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.RequestPostProcessor;

public class ManufacturerTopicWebTest extends WebTestSupport {

	/**
	 * Eight characters of a random UUID keep the name apart from other data, and JUnit 4 builds a
	 * new instance per test, so each test gets its own name.
	 */
	private final String name = "厂家" + UUID.randomUUID().toString().substring(0, 8);
	private JdbcTemplate jdbc;
	private Cookie[] admin;

	@Before
	public void setUp() throws Exception {
		jdbc = new JdbcTemplate(wac.getBean(DataSource.class));
		admin = loginAdmin();
	}

	@After
	public void tearDown() {
		// Detail rows go first, while their topics can still be found by name in the subquery.
		jdbc.update("DELETE FROM manufacturer_detail WHERE topic_id IN (SELECT topic_id FROM manufacturer_topic WHERE manufacturer_name = ?)", name);
		jdbc.update("DELETE FROM manufacturer_topic WHERE manufacturer_name = ?", name);
		// Removing the fixed merchandise ids lets the goods test insert them again on the next run
		// without a key clash.
		jdbc.update("DELETE FROM merchandise WHERE merchandise_id IN (990001, 990002)");
	}

	@SuppressWarnings("unchecked")
	private <T> T json(MockHttpServletRequestBuilder request) throws Exception {
		String body = mvc.perform(request.cookie(admin)).andReturn().getResponse().getContentAsString();
		// Reading into Object lets one helper serve both object replies (a Map) and array replies
		// (a List); the unchecked cast yields whatever type the caller expects.
		return (T) new ObjectMapper().readValue(body, Object.class);
	}

	/** a container's Part, parsed by the shop's own multipart resolver (as on Jetty) */
	private static RequestPostProcessor picture(String filename, byte[] bytes) {
		return request -> {
			// The multipart content type with a boundary is what lets a multipart resolver take
			// the request as multipart; the part named uploadUrlFile carries the picture.
			request.setContentType("multipart/form-data; boundary=b2b");
			request.addPart(new MockPart("uploadUrlFile", filename, bytes));
			return request;
		};
	}

	private Map<String, Object> create(RequestPostProcessor picture) throws Exception {
		return json(post("/admin/info/manufacturerTopic/create.json").with(picture)
				.param("manufacturerName", name).param("bussinessScope", "中成药").param("description", "主推"));
	}

	private Map<String, Object> topic() {
		return jdbc.queryForMap("SELECT topic_id, description, pic_url FROM manufacturer_topic WHERE manufacturer_name = ?", name);
	}

	@Test
	public void createsWithAStoredPictureAndListsByName() throws Exception {
		mvc.perform(get("/admin/info/manufacturerTopic/index.htm").cookie(admin))
				.andExpect(view().name("/admin/info/manufacturerTopic/index.jsp"))
				.andExpect(model().attribute("viewUrl", "http://localhost:80/admin/info/manufacturerTopic/view.htm"));

		byte[] bytes = "png bytes".getBytes("UTF-8");
		Map<String, Object> result = create(picture("logo.png", bytes));
		assertEquals(result.toString(), true, result.get("success"));
		String url = (String) topic().get("pic_url");
		// The stored URL starts with the upload URL prefix and the current day, then a folder of
		// one or two digits and a UUID name keeping the .png extension.
		String prefix = ConfigUtils.UPLOAD_IMG_URL_RELATIVE + "/" + DateUtils.format(new Date(), "yyyyMMdd") + "/";
		assertTrue(url, url.startsWith(prefix) && url.matches(".*/\\d{1,2}/[0-9a-f-]{36}\\.png"));
		// Removing the URL prefix leaves the path relative to UPLOAD_IMG_PATH, where the bytes
		// must have been written.
		assertArrayEquals(bytes, Files.readAllBytes(new File(ConfigUtils.UPLOAD_IMG_PATH, url.substring(ConfigUtils.UPLOAD_IMG_URL_RELATIVE.length())).toPath()));

		Map<String, Object> list = json(get("/admin/info/manufacturerTopic/list.json").param("manufacturerName", name).param("page", "1").param("rows", "10"));
		assertEquals(1, list.get("total"));
		Map<String, Object> row = ((List<Map<String, Object>>) list.get("rows")).get(0);
		assertEquals(url, row.get("picUrl"));
		assertEquals("中成药", row.get("bussinessScope"));
	}

	@Test
	public void refusesAPictureOfAnotherKind() throws Exception {
		Map<String, Object> result = create(picture("tool.exe", new byte[10]));
		assertEquals(false, result.get("success"));
		assertEquals("非法文件格式exe", result.get("msg"));
		// A refused picture leaves no topic row for the name.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM manufacturer_topic WHERE manufacturer_name = ?", Integer.class, name).intValue());
	}

	@Test
	public void updateKeepsThePictureUnlessAskedToReplaceIt() throws Exception {
		create(picture("logo.png", new byte[] {1}));
		Map<String, Object> before = topic();
		String topicId = before.get("topic_id").toString();

		// An update that sends a new picture but no flagUpdatePic changes the other fields and
		// keeps the stored pic_url.
		Map<String, Object> kept = json(post("/admin/info/manufacturerTopic/update.json").with(picture("other.png", new byte[] {2}))
				.param("topicId", topicId).param("manufacturerName", name).param("bussinessScope", "西药").param("description", "改过"));
		assertEquals(true, kept.get("success"));
		assertEquals("改过", topic().get("description"));
		assertEquals(before.get("pic_url"), topic().get("pic_url"));

		// With flagUpdatePic=1 the picture is replaced, and the new name takes the new file's .gif
		// extension.
		json(post("/admin/info/manufacturerTopic/update.json").with(picture("new.gif", new byte[] {3}))
				.param("topicId", topicId).param("manufacturerName", name).param("bussinessScope", "西药").param("description", "换图")
				.param("flagUpdatePic", "1"));
		String replaced = (String) topic().get("pic_url");
		assertNotEquals(before.get("pic_url"), replaced);
		assertTrue(replaced, replaced.endsWith(".gif"));

		// An id with no topic gives success false and the not-found message, which ends in CRLF.
		Map<String, Object> unknown = json(post("/admin/info/manufacturerTopic/update.json")
				.param("topicId", "987654321").param("manufacturerName", name).param("bussinessScope", "x").param("description", "x"));
		assertEquals(false, unknown.get("success"));
		assertEquals("该数据不存在!\r\n", unknown.get("msg"));

		// Here json is expected to return a Map, so the cast fixes the generic type T.
		assertEquals(true, ((Map<String, Object>) json(get("/admin/info/manufacturerTopic/delete.json").param("topicId", topicId))).get("success"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM manufacturer_topic WHERE topic_id = ?", Integer.class, Long.valueOf(topicId)).intValue());
	}

	@Test
	public void listsTheGoodsOfATopicInOrder() throws Exception {
		jdbc.update("INSERT INTO manufacturer_topic (manufacturer_name, bussiness_scope, description) VALUES (?, 's', 'd')", name);
		long topicId = ((Number) topic().get("topic_id")).longValue();
		// Two goods in branch J06, with ids 990001 and 990002.
		jdbc.update("INSERT INTO merchandise (merchandise_id, branch_id, merchandise_name, merchandise_spec) VALUES (990001, 'J06', '甲药', '10片'), (990002, 'J06', '乙药', '20片')");
		// order_id 1 goes to 990002 and 2 to 990001, the reverse of the id order, so a list sorted
		// by order_id puts 990002 first and 990001, with spec 10片, second.
		jdbc.update("INSERT INTO manufacturer_detail (topic_id, merchandise_id, order_id) VALUES (?, 990002, 1), (?, 990001, 2)", topicId, topicId);

		List<Map<String, Object>> goods = json(get("/admin/info/manufacturerDetail/list.json").param("topicId", String.valueOf(topicId)));
		assertEquals(2, goods.size());
		// Jackson reads small JSON integers as Integer, so the id is compared with an int literal.
		assertEquals(990002, goods.get(0).get("merchandiseId"));
		assertEquals("乙药", goods.get(0).get("merchandiseName"));
		assertEquals("10片", goods.get(1).get("merchandiseSpec"));
	}
}
