/*
 * Checks the home page and the top and bottom page fragments through their forwarded JSP and
 * model. Without a branch cookie, or with one naming an unknown branch, home redirects to branch
 * selection. With a known branch, the model holds the branch, and it holds the user only after a
 * login.
 */
package com.garneno.b2b.home;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import com.garneno.b2b.WebTestSupport;

import javax.servlet.http.Cookie;

import org.hamcrest.Matchers;
import org.junit.Test;

public class HomeWebTest extends WebTestSupport {

	@Test
	public void withoutAKnownBranchHomeSendsToChooseBranch() throws Exception {
		// %2F is the encoded slash; both requests expect from=%2F, even the one made to
		// /index.htm.
		mvc.perform(get("/")).andExpect(redirectedUrl("/user/choose_branch.htm?from=%2F"));
		mvc.perform(get("/index.htm").cookie(branchCookie("NOPE"))).andExpect(redirectedUrl("/user/choose_branch.htm?from=%2F"));
	}

	@Test
	public void homeShowsTheBranchAndTheUser() throws Exception {
		mvc.perform(get("/").cookie(branchCookie(BRANCH))).andExpect(forwardedUrl("/index.jsp"))
				.andExpect(model().attribute("branch", Matchers.hasProperty("branchId", Matchers.is(BRANCH))))
				.andExpect(model().attribute("user", Matchers.nullValue()));
		mvc.perform(get("/index.htm").cookie(loginAdmin())).andExpect(forwardedUrl("/index.jsp"))
				.andExpect(model().attribute("user", Matchers.hasProperty("loginName", Matchers.is(ADMIN))));
	}

	@Test
	public void topAndBottomFragments() throws Exception {
		// Logs in once; the same cookies serve both the GET and the POST, and each must render the
		// top fragment with the admin user.
		Cookie[] cookies = loginAdmin();
		mvc.perform(get("/top.htm").cookie(cookies)).andExpect(forwardedUrl("/top.jsp"))
				.andExpect(model().attribute("branch", Matchers.hasProperty("name", Matchers.is("武汉分公司"))))
				.andExpect(model().attribute("user", Matchers.hasProperty("loginName", Matchers.is(ADMIN))));
		mvc.perform(post("/top.htm").cookie(cookies)).andExpect(forwardedUrl("/top.jsp"))
				.andExpect(model().attribute("user", Matchers.hasProperty("loginName", Matchers.is(ADMIN))));
		// The bottom fragment is requested without cookies, and its model is expected to carry no
		// branch.
		mvc.perform(get("/buttom.htm")).andExpect(forwardedUrl("/buttom.jsp")).andExpect(model().attributeDoesNotExist("branch"));
	}
}
