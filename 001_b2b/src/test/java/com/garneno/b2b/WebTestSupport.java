/*
 * Base for web tests that run against the full Spring web context through a MockMvc that is
 * rebuilt before each test. Anonymous requests pick a branch with the branch cookie alone. Tests
 * that need a user call login or loginAdmin first and attach the returned cookies to every later
 * request, since identity travels only in those cookies.
 */
package com.garneno.b2b;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.Cookie;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.filter.CharacterEncodingFilter;

/**
 * Base of the web tests: the shop's own Spring XML (as web.xml loads it), a MockMvc, and a login
 * through /user/login.htm. Needs the services of bin/services.sh.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextConfiguration("classpath:spring/b2b.xml")
public abstract class WebTestSupport {

	/** seeded in data.sql */
	protected static final String BRANCH = "J06";
	protected static final String ADMIN = "admin";
	protected static final String ADMIN_PASSWORD = "admin123";

	@Autowired
	protected WebApplicationContext wac;

	protected MockMvc mvc;

	@Before
	public void setUpMockMvc() {
		// The filter is built with forceEncoding true, so UTF-8 is applied to both the request and
		// the response of every call made through mvc.
		mvc = MockMvcBuilders.webAppContextSetup(wac).addFilter(new CharacterEncodingFilter("UTF-8", true)).build();
	}

	protected static Cookie branchCookie(String branchId) {
		// The branch is chosen by a cookie named BRANCH_ID; login sends it and also puts it first
		// in the cookies it returns.
		return new Cookie("BRANCH_ID", branchId);
	}

	/**
	 * Logs in at the branch; returns the cookies to send with later requests (branch + identity).
	 */
	protected Cookie[] login(String branchId, String name, String password) throws Exception {
		MockHttpServletResponse response = mvc.perform(post("/user/login.htm").cookie(branchCookie(branchId))
				.param("name", name).param("password", password)).andReturn().getResponse();
		// A successful login answers with a redirect, status 302; on any other status the
		// assertion message names the user and the forwarded URL, to show where the request ended.
		assertEquals("login of " + name + " failed: " + response.getForwardedUrl(), 302, response.getStatus());
		List<Cookie> cookies = new ArrayList<Cookie>();
		// The branch cookie is added by hand because the login response need not set it again; the
		// loop then appends every cookie that the response did set.
		cookies.add(branchCookie(branchId));
		for (Cookie cookie : response.getCookies()) {
			cookies.add(cookie);
		}
		return cookies.toArray(new Cookie[0]);
	}

	protected Cookie[] loginAdmin() throws Exception {
		return login(BRANCH, ADMIN, ADMIN_PASSWORD);
	}
}
