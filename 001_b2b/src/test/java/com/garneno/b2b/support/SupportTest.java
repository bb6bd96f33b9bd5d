/*
 * Checks shared support pieces inside the web context: the two JSON views, HttpParameterParser,
 * the cookie-based JztIndentityValidator and the memcached CacheManager. The validator test binds
 * a mock request and response to RequestContextHolder for each simulated request through bind.
 * clearRequest resets that binding after every test, so no request leaks into the next test.
 */
package com.garneno.b2b.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garneno.b2b.WebTestSupport;
import com.garneno.b2b.basic.domain.UserAgent;
import com.garneno.b2b.support.security.JztIndentityValidator;
import com.garneno.b2b.user.vo.JztVerifier;
import com.garneno.common.cache.CacheManager;
import com.garneno.common.support.spring.view.JsonView;
import com.garneno.common.support.spring.view.JsonView2;
import com.garneno.common.web.HttpParameterParser;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class SupportTest extends WebTestSupport {

	@Resource(name = "memcachedManager")
	private CacheManager cache;

	@Resource
	private JztIndentityValidator validator;

	@After
	public void clearRequest() {
		RequestContextHolder.resetRequestAttributes();
	}

	@Test
	public void jsonViewsWriteUtf8Json() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		// Rendered with a null model, so the output can only come from the data given to the
		// constructor; the content type must name UTF-8.
		new JsonView(Collections.singletonMap("名", "值")).render(null, new MockHttpServletRequest(), response);
		assertEquals("application/json;charset=UTF-8", response.getContentType());
		assertEquals("{\"名\":\"值\"}", response.getContentAsString());
		response = new MockHttpServletResponse();
		new JsonView2(Arrays.asList(1, 2)).render(null, new MockHttpServletRequest(), response);
		assertEquals("[1,2]", response.getContentAsString());
		response = new MockHttpServletResponse();
		// The boolean-and-message constructor writes an object carrying success and msg fields.
		new JsonView2(false, "失败").render(null, new MockHttpServletRequest(), response);
		assertTrue(response.getContentAsString().contains("\"success\":false"));
		assertTrue(response.getContentAsString().contains("\"msg\":\"失败\""));
	}

	@Test
	public void parameterParserGivesNullForAbsentOrUnparsable() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("n", "12");
		request.addParameter("bad", "1x");
		request.addParameter("empty", "");
		request.addParameter("d", "2024-02-03");
		HttpParameterParser parser = HttpParameterParser.newInstance(request);
		assertEquals(Integer.valueOf(12), parser.getInteger("n"));
		assertEquals(Long.valueOf(12), parser.getLong("n"));
		assertNull(parser.getInteger("bad"));
		assertNull(parser.getLong("missing"));
		// An empty parameter gives null, not an empty string.
		assertNull(parser.getString("empty"));
		assertNull(parser.getDate("bad"));
		// Dates are read in yyyy-MM-dd form.
		assertEquals("2024-02-03", new java.text.SimpleDateFormat("yyyy-MM-dd").format(parser.getDate("d")));
	}

	private MockHttpServletResponse bind(MockHttpServletRequest request) {
		MockHttpServletResponse response = new MockHttpServletResponse();
		// The validator reads and writes cookies through whatever request and response are bound
		// here, so each simulated request needs its own bind.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request, response));
		return response;
	}

	@Test
	public void cookieIdentityValidatorRoundTrip() throws Exception {
		MockHttpServletResponse response = bind(new MockHttpServletRequest());
		assertFalse(validator.isLogined());
		assertFalse(validator.isVisited());
		UserAgent user = (UserAgent) validator.login(new JztVerifier(ADMIN, ADMIN_PASSWORD, BRANCH));
		// Logging in as the admin of J06 writes the jzt_principal cookie with the value J06-1.
		assertEquals("J06-1", response.getCookie("jzt_principal").getValue());

		MockHttpServletRequest next = new MockHttpServletRequest();
		// The next request carries the cookies from the login response, as a browser would send
		// them.
		next.setCookies(response.getCookies());
		response = bind(next);
		assertTrue(validator.isLogined());
		assertEquals(user.getUserAgentId(), ((UserAgent) validator.currentPrincipal()).getUserAgentId());
		assertEquals(ADMIN, validator.currentVisitor());
		// The last request time for J06-1 must fall within the past minute.
		assertTrue(validator.getAuthenticationProvider().getLastRequestTime("J06-1").getTime() > System.currentTimeMillis() - 60000);
		validator.logout();
		// Logout expires the cookie by setting its max age to 0.
		assertEquals(0, response.getCookie("jzt_principal").getMaxAge());

		next = new MockHttpServletRequest();
		next.setCookies(new Cookie("jzt_principal", "garbage"));
		bind(next);
		// An unreadable cookie yields no principal rather than an exception.
		assertNull(validator.currentPrincipal());
	}

	@Test
	public void memcachedExpiresAndCounts() throws Exception {
		// A nanoTime suffix keeps the keys distinct on a shared cache server.
		String key = "t5-" + System.nanoTime();
		// Entries expire after 1 second, at a Date 1000 ms ahead, and after 60 seconds. After the
		// 2.5-second sleep only the third entry is left.
		assertTrue(cache.put(key + "a", "v", 1));
		assertTrue(cache.put(key + "b", "v", new Date(System.currentTimeMillis() + 1000)));
		assertTrue(cache.put(key + "c", "v", 60));
		assertEquals("v", cache.get(key + "a"));
		// At least 3, since other entries may already be in the cache.
		assertTrue(cache.getSize() >= 3);
		Thread.sleep(2500);
		assertNull(cache.get(key + "a"));
		assertNull(cache.get(key + "b"));
		assertEquals("v", cache.get(key + "c"));
		cache.remove(key + "c");
		assertNull(cache.get(key + "c"));

		// incr on a missing key starts at 1. decr stops at 0, and decr on a missing key also gives
		// 0.
		assertEquals(1, cache.incr(key + "n"));
		assertEquals(2, cache.incr(key + "n"));
		assertEquals(1, cache.decr(key + "n"));
		assertEquals(0, cache.decr(key + "n"));
		assertEquals(0, cache.decr(key + "n"));
		assertEquals(0, cache.decr(key + "m"));
	}
}
