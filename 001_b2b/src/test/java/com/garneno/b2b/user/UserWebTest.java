/*
 * Drives the /user pages through MockMvc: choosing a branch, logging in and out, the login error
 * messages, and a member's password change. State between requests lives only in cookies, so each
 * request passes them itself: a branch cookie from branchCookie, or the login cookies returned by
 * login and loginAdmin from WebTestSupport. Each test reads the outcome from forwarded or
 * redirected URLs, model attributes, Set-Cookie values and JSON fields. Members made by newUser
 * get a login name that differs on each call, so the tests can be rerun against the same database.
 */
package com.garneno.b2b.user;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.cookie;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import com.garneno.b2b.WebTestSupport;
import com.garneno.b2b.basic.domain.UserAgent;
import com.garneno.b2b.basic.service.UserService;

import javax.servlet.http.Cookie;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.ResultActions;

public class UserWebTest extends WebTestSupport {

	@Autowired
	private UserService userService;

	/** a new member of J06 (user type 2) with its own name */
	private String newUser(int status, String password) throws Exception {
		UserAgent user = new UserAgent();
		user.setBranchId(BRANCH);
		user.setAreaId("420102");
		// System.nanoTime makes each name distinct, so a rerun never collides with a login name
		// inserted earlier; the caller gets this name back to log in with.
		user.setLoginName("t5_" + System.nanoTime());
		user.setLoginPass(password);
		user.setUserType(2);
		// Status decides the login outcome the tests expect: 1 logs in, 0 gets the awaiting-review
		// message and 2 gets the account-invalid message.
		user.setStatus(status);
		userService.insert(user, 2);
		return user.getLoginName();
	}

	/**
	 * Carries only the given branch's cookie and no login cookies, so each call is a fresh login
	 * attempt.
	 */
	private ResultActions postLogin(String branchId, String name, String password) throws Exception {
		return mvc.perform(post("/user/login.htm").cookie(branchCookie(branchId)).param("name", name).param("password", password));
	}

	@Test
	public void chooseBranchListsBranchesThenSetsTheCookie() throws Exception {
		// Without branch_id the page only lists the branches and echoes the from parameter back
		// into the model.
		mvc.perform(get("/user/choose_branch.htm").param("from", "/")).andExpect(forwardedUrl("/user/choose_branch.jsp"))
				.andExpect(model().attribute("from", "/"))
				.andExpect(model().attribute("branchList", Matchers.hasItem(Matchers.hasProperty("branchId", Matchers.is("J06")))));
		// A known branch_id is stored in the BRANCH_ID cookie and the response redirects to from;
		// with no from the redirect defaults to the login page, and an unknown id shows the list
		// again.
		mvc.perform(get("/user/choose_branch.htm").param("branch_id", "J06").param("from", "/"))
				.andExpect(cookie().value("BRANCH_ID", "J06")).andExpect(redirectedUrl("/"));
		mvc.perform(get("/user/choose_branch.htm").param("branch_id", "J06")).andExpect(redirectedUrl("/user/login.htm"));
		mvc.perform(get("/user/choose_branch.htm").param("branch_id", "NOPE")).andExpect(forwardedUrl("/user/choose_branch.jsp"));
	}

	@Test
	public void returnAddressOfAnotherSiteFallsBackToTheDefault() throws Exception {
		// An absolute URL and a protocol-relative //host address in from are both ignored, so
		// neither redirect leaves the site; each falls back to its own page's default.
		mvc.perform(get("/user/choose_branch.htm").param("branch_id", "J06").param("from", "http://example.org/"))
				.andExpect(redirectedUrl("/user/login.htm"));
		mvc.perform(post("/user/login.htm").cookie(branchCookie(BRANCH)).param("name", ADMIN).param("password", ADMIN_PASSWORD)
				.param("from", "//example.org/")).andExpect(redirectedUrl("/admin/index.htm"));
	}

	@Test
	public void choosingAnotherBranchLogsOut() throws Exception {
		// Switching to another branch while logged in expires the jzt_principal cookie with
		// max-age 0; picking the branch already in use keeps the login and goes to /index.htm.
		mvc.perform(get("/user/choose_branch.htm").param("branch_id", "J01").cookie(loginAdmin()))
				.andExpect(cookie().maxAge("jzt_principal", 0)).andExpect(redirectedUrl("/user/login.htm"));
		mvc.perform(get("/user/choose_branch.htm").param("branch_id", "J06").cookie(loginAdmin())).andExpect(redirectedUrl("/index.htm"));
	}

	@Test
	public void adminLogsInToAdminIndexAndLogsOut() throws Exception {
		// A successful login sets three cookies: the principal identity (here J06-1), the visitor
		// name and the last login time.
		postLogin(BRANCH, ADMIN, ADMIN_PASSWORD).andExpect(redirectedUrl("/admin/index.htm"))
				.andExpect(cookie().value("jzt_principal", "J06-1")).andExpect(cookie().value("jzt_visitor", ADMIN))
				.andExpect(cookie().exists("jzt_last_login_time"));
		Cookie[] cookies = loginAdmin();
		mvc.perform(get("/admin/index.htm").cookie(cookies)).andExpect(forwardedUrl("/admin/index.jsp"));
		// While a visitor cookie exists, the login page prefills the name and shows the current
		// branch.
		mvc.perform(get("/user/login.htm").cookie(cookies)).andExpect(forwardedUrl("/user/login.jsp"))
				.andExpect(model().attribute("name", ADMIN)).andExpect(model().attribute("branch", Matchers.hasProperty("name", Matchers.is("武汉分公司"))));
		// Logout expires only the principal cookie; the following login then honours a local from
		// path.
		mvc.perform(get("/user/logout.htm").cookie(cookies)).andExpect(redirectedUrl("/user/login.htm"))
				.andExpect(cookie().maxAge("jzt_principal", 0));
		mvc.perform(post("/user/login.htm").cookie(branchCookie(BRANCH)).param("name", ADMIN).param("password", ADMIN_PASSWORD)
				.param("from", "/user/index.htm")).andExpect(redirectedUrl("/user/index.htm"));
	}

	@Test
	public void loginFailuresShowTheirMessageOnTheLoginPage() throws Exception {
		// A failed login forwards back to the login page with the message and the name that was
		// typed, and writes no principal cookie.
		postLogin(BRANCH, ADMIN, "wrong").andExpect(forwardedUrl("/user/login.jsp"))
				.andExpect(model().attribute("errorMsg", "密码错误")).andExpect(model().attribute("name", ADMIN))
				.andExpect(cookie().doesNotExist("jzt_principal"));
		postLogin(BRANCH, "nobody_" + System.nanoTime(), "x").andExpect(model().attribute("errorMsg", "用户不存在"));
		// the branch comes from the branch cookie: J06's admin is unknown at J01
		postLogin("J01", ADMIN, ADMIN_PASSWORD).andExpect(model().attribute("errorMsg", "用户不存在"));
		// Each status of a newly created member leads to its own message.
		postLogin(BRANCH, newUser(0, "pw0"), "pw0").andExpect(model().attribute("errorMsg", "请等待管理员审核"));
		postLogin(BRANCH, newUser(2, "pw2"), "pw2").andExpect(model().attribute("errorMsg", "账户失效"));
		// Leaving out the password parameter gives the required-fields message.
		mvc.perform(post("/user/login.htm").cookie(branchCookie(BRANCH)).param("name", ADMIN))
				.andExpect(model().attribute("errorMsg", "用户名密码必填"));
	}

	@Test
	public void memberChangesPasswordAndTheNewOneLogsIn() throws Exception {
		String name = newUser(1, "old123");
		// A member, unlike the admin, lands on /member/index.htm.
		postLogin(BRANCH, name, "old123").andExpect(redirectedUrl("/member/index.htm"));
		Cookie[] cookies = login(BRANCH, name, "old123");
		mvc.perform(get("/user/index.htm").cookie(cookies)).andExpect(forwardedUrl("/user/index.jsp"))
				.andExpect(model().attribute("user", Matchers.hasProperty("loginName", Matchers.is(name))));
		mvc.perform(post("/user/change_pass.json").cookie(cookies).param("oldPass", "bad").param("newPass", "new123"))
				.andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("旧密码错误"));
		// After a successful change the old password is refused and the new one logs in.
		mvc.perform(post("/user/change_pass.json").cookie(cookies).param("oldPass", "old123").param("newPass", "new123"))
				.andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.msg").value("修改成功"));
		postLogin(BRANCH, name, "old123").andExpect(model().attribute("errorMsg", "密码错误"));
		login(BRANCH, name, "new123");
		// Without login cookies, change_pass redirects to the login page instead of answering in
		// JSON.
		mvc.perform(post("/user/change_pass.json").cookie(branchCookie(BRANCH)).param("oldPass", "x"))
				.andExpect(redirectedUrl("/user/login.htm"));
	}
}
