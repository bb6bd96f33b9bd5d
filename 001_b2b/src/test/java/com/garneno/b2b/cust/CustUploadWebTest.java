/*
 * Exercises the image upload endpoint: each upload posts a multipart file with fileUploadType
 * yyzzImg and parses the JSON reply into a map. A stored file gets a relative path made of the
 * current day, a folder of one or two digits and a UUID name that keeps the original extension's
 * case. The stored file is then readable both from the upload directory and through its returned
 * URL. The refusals cover a missing or empty file, a disallowed or partial extension, and a size
 * one byte above the configured limit.
 */
package com.garneno.b2b.cust;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garneno.b2b.WebTestSupport;
import com.garneno.platform.util.ConfigUtils;
import com.garneno.platform.util.DateUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

public class CustUploadWebTest extends WebTestSupport {

	@SuppressWarnings("unchecked")
	private Map<String, Object> upload(MockMultipartHttpServletRequestBuilder request) throws Exception {
		// Error cases are read from the same JSON under errMsg, so the helper never checks the
		// HTTP status.
		String json = mvc.perform(request.param("fileUploadType", "yyzzImg")).andReturn().getResponse().getContentAsString();
		return new ObjectMapper().readValue(json, Map.class);
	}

	private static MockMultipartFile file(String name, int size) {
		return new MockMultipartFile("file", name, "image/png", new byte[size]);
	}

	@Test
	public void storesTheImageUnderTheDayAndMinuteAndServesIt() throws Exception {
		mvc.perform(get("/cust/upload.htm")).andExpect(view().name("/cust/upload_test.jsp"));

		byte[] bytes = "not really a png".getBytes("UTF-8");
		Map<String, Object> json = upload(multipart("/cust/upload.htm").file(new MockMultipartFile("file", "photo.PNG", "image/png", bytes)));
		String relative = (String) json.get("relative");
		// The name keeps .PNG in upper case as the uploaded name had it, and the folder between
		// day and file is one or two digits.
		assertTrue(relative, relative.matches(DateUtils.format(new Date(), "yyyyMMdd") + "/\\d{1,2}/[0-9a-f-]{36}\\.PNG"));
		assertEquals(ConfigUtils.UPLOAD_IMG_URL_RELATIVE + "/" + relative, json.get("url"));
		// The relative path resolves under UPLOAD_IMG_PATH, and the stored bytes must match the
		// upload exactly.
		assertArrayEquals(bytes, Files.readAllBytes(new File(ConfigUtils.UPLOAD_IMG_PATH, relative).toPath()));

		// Fetching the returned URL through MockMvc must serve the same bytes.
		mvc.perform(get((String) json.get("url"))).andExpect(status().isOk()).andExpect(content().bytes(bytes));
	}

	@Test
	public void refusesMissingBadAndTooLargeFiles() throws Exception {
		assertEquals("上传文件不存在", upload(multipart("/cust/upload.htm")).get("errMsg"));
		// A zero-byte file counts as missing and gets the same message as no file at all.
		assertEquals("上传文件不存在", upload(multipart("/cust/upload.htm").file(file("empty.png", 0))).get("errMsg"));
		assertEquals("非法文件格式exe", upload(multipart("/cust/upload.htm").file(file("a.exe", 10))).get("errMsg"));
		// whole extensions only: none, or a part of an allowed one, is refused
		assertEquals("非法文件格式", upload(multipart("/cust/upload.htm").file(file("a", 10))).get("errMsg"));
		// The message ends with the extension after the dot, and with nothing when the name has
		// none, as the check before shows.
		assertEquals("非法文件格式pe", upload(multipart("/cust/upload.htm").file(file("x.pe", 10))).get("errMsg"));
		// UPLOAD_IMG_MAXSIZE is in kilobytes: a limit of 500 gives 500 × 1024 + 1 = 512001 bytes,
		// one byte over.
		int tooLarge = (int) ConfigUtils.UPLOAD_IMG_MAXSIZE * 1024 + 1;
		assertEquals("上传文件不能超过  " + ConfigUtils.UPLOAD_IMG_MAXSIZE + " K", upload(multipart("/cust/upload.htm").file(file("big.png", tooLarge))).get("errMsg"));
	}
}
