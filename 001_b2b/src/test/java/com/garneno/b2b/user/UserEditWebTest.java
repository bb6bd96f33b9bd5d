/*
 * Drives the member profile editing pages as a logged-in customer and checks the stored rows with
 * direct SQL. Each test registers an account through CustTestSupport and sets its user_agent
 * status to 1 before logging in. The first test reads and changes the license data and the main
 * data. The second posts another account's ids and expects only the logged-in account to change.
 * The last checks that a visitor with only a branch cookie is redirected to the login page.
 */
package com.garneno.b2b.user;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garneno.b2b.cust.CustTestSupport;
import com.garneno.b2b.cust.domain.CustLicense;
import com.garneno.b2b.cust.vo.CustManagerVO;

import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.Test;

public class UserEditWebTest extends CustTestSupport {

	@Test
	public void approvedMemberSeesAndChangesLicenseAndMainData() throws Exception {
		String login = unique("edit");
		Long custId = register(login).getCustId();
		Long userId = userIdOf(login);
		// Status 1 marks the account as approved; the edit pages are only used after this step.
		jdbc.update("UPDATE user_agent SET status = 1 WHERE user_agent_id = ?", userId);
		// The returned cookies carry the session into every later request.
		Cookie[] cookies = login(BRANCH, login, PASSWORD);

		CustLicense license = (CustLicense) mvc.perform(get("/user/user_edit.htm").cookie(cookies)).andExpect(view().name("/user/edit.jsp"))
				.andReturn().getModelAndView().getModel().get("custLicense");
		// The registration stored the business licence number as "YY-" plus the login.
		assertEquals("YY-" + login, license.getYyzzNo());
		mvc.perform(post("/user/licenseEditFrom.htm").cookie(cookies).param("custId", custId.toString()).param("yyzzNo", "YY-2")
				.param("jyxkNo", "JY-2").param("jyxkImg", "/upload/jy.png"))
				.andExpect(view().name("/user/edit.jsp")).andExpect(model().attribute("prompt", "修改成功"));
		// CONCAT_WS joins the three columns with spaces, so one assertion checks all of them.
		assertEquals("YY-2 JY-2 /upload/jy.png", jdbc.queryForObject("SELECT CONCAT_WS(' ', yyzz_no, jyxk_no, jyxk_img) FROM cust_license WHERE cust_id = ?", String.class, custId));

		// looked up by the customer id, not by the user id
		CustManagerVO vo = (CustManagerVO) mvc.perform(get("/user/user_edit2.htm").cookie(cookies)).andExpect(view().name("/user/edit2.jsp"))
				.andReturn().getModelAndView().getModel().get("custMainVo");
		assertEquals(custId, vo.getCustId());
		// The view object also carries the user id, which differs from the customer id it was
		// looked up by.
		assertEquals(userId, vo.getUserAgentId());
		assertEquals(login, vo.getLoginName());
		assertEquals("药店", vo.getCustTypeName());
		assertEquals("江岸区", vo.getAreaName());

		mvc.perform(post("/user/licenseEditFrom2.json").cookie(cookies).param("custId", custId.toString()).param("userAgentId", userId.toString())
				.param("custName", login + "大药房").param("areaId", "420106").param("tel", "027-1111111").param("man", "李四"))
				.andExpect(content().string(containsString("\"success\":true")));
		// Joins the main, user and contact rows of the customer, so one query checks every field
		// the form wrote.
		Map<String, Object> row = jdbc.queryForMap("SELECT c.cust_name, c.area_id, u.area_id AS user_area, k.tel, k.man FROM cust_main c "
				+ "JOIN user_agent u ON u.cust_id = c.cust_id JOIN cust_contact k ON k.cust_id = c.cust_id WHERE c.cust_id = ?", custId);
		assertEquals(login + "大药房", row.get("cust_name"));
		assertEquals("420106", row.get("area_id"));
		// The area change is written to user_agent as well as to cust_main.
		assertEquals("420106", row.get("user_area"));
		assertEquals("027-1111111", row.get("tel"));
		assertEquals("李四", row.get("man"));

		mvc.perform(get("/user/user_edit3.htm").cookie(cookies)).andExpect(view().name("/user/edit3.jsp"));
	}

	@Test
	public void memberEditsChangeOnlyTheLoggedInAccount() throws Exception {
		String login = unique("mine"), other = unique("other");
		Long custId = register(login).getCustId(), otherId = register(other).getCustId();
		jdbc.update("UPDATE user_agent SET status = 1 WHERE user_agent_id = ?", userIdOf(login));
		Cookie[] cookies = login(BRANCH, login, PASSWORD);

		// The posted custId belongs to the other account, yet only the logged-in account's license
		// changes and the other's keeps its registered number.
		mvc.perform(post("/user/licenseEditFrom.htm").cookie(cookies).param("custId", otherId.toString()).param("yyzzNo", "YY-3"))
				.andExpect(model().attribute("prompt", "修改成功"));
		assertEquals("YY-3", jdbc.queryForObject("SELECT yyzz_no FROM cust_license WHERE cust_id = ?", String.class, custId));
		assertEquals("YY-" + other, jdbc.queryForObject("SELECT yyzz_no FROM cust_license WHERE cust_id = ?", String.class, otherId));

		// The other account's ids are posted here too. The logged-in account gets the new name,
		// while the other keeps its registered name, phone and user area.
		mvc.perform(post("/user/licenseEditFrom2.json").cookie(cookies).param("custId", otherId.toString()).param("userAgentId", userIdOf(other).toString())
				.param("custName", login + "新名").param("areaId", "420106").param("tel", "027-3"))
				.andExpect(content().string(containsString("\"success\":true")));
		assertEquals(login + "新名", jdbc.queryForObject("SELECT cust_name FROM cust_main WHERE cust_id = ?", String.class, custId));
		assertEquals(other + "药房 027-1234567", jdbc.queryForObject("SELECT CONCAT_WS(' ', c.cust_name, k.tel) FROM cust_main c "
				+ "JOIN cust_contact k ON k.cust_id = c.cust_id WHERE c.cust_id = ?", String.class, otherId));
		assertEquals("420102", jdbc.queryForObject("SELECT area_id FROM user_agent WHERE login_name = ?", String.class, other));
	}

	@Test
	public void visitorIsSentToTheLoginPage() throws Exception {
		Cookie branch = branchCookie(BRANCH);
		// Without login cookies, both edit pages and the form post redirect to the login page.
		mvc.perform(get("/user/user_edit.htm").cookie(branch)).andExpect(redirectedUrl("/user/login.htm"));
		mvc.perform(get("/user/user_edit2.htm").cookie(branch)).andExpect(redirectedUrl("/user/login.htm"));
		mvc.perform(post("/user/licenseEditFrom.htm").cookie(branch).param("custId", "1").param("yyzzNo", "YY-4"))
				.andExpect(redirectedUrl("/user/login.htm"));
	}
}
