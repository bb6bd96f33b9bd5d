/*
 * Walks the customer registration flow over HTTP and through CustMainService.registe. Step two
 * posts the account form and puts the form data, serialized, into the model as user_serilize. Step
 * three posts that value back with the license fields, and only then are the customer, user, role,
 * contact and license rows written. The tests check the stored rows, the error pages that show a
 * step again, the default role chosen per branch, and that a failing license insert leaves no
 * customer or user behind.
 */
package com.garneno.b2b.cust;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garneno.b2b.basic.domain.Area;
import com.garneno.b2b.cust.domain.CustMain;

import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

public class CustRegistrationWebTest extends CustTestSupport {

	/**
	 * Every request here carries the seeded branch cookie, so registrations land in that branch.
	 */
	private final Cookie branch = branchCookie(BRANCH);

	private MockHttpServletRequestBuilder reg2(String loginName, String areaId) {
		// Fills the step-two form with custTypeId 3 and the given area; the customer name is the
		// login plus the same suffix CustTestSupport uses.
		return post("/cust/reg2.htm").cookie(branch).param("loginName", loginName).param("loginPass", PASSWORD)
				.param("custName", loginName + "药房").param("custTypeId", "3").param("areaId", areaId).param("tel", "027-7654321");
	}

	private String serialized(String loginName, String areaId) throws Exception {
		// A valid step two renders the license page with the serialized registration in the model;
		// the string is returned so that step three can post it back.
		MvcResult result = mvc.perform(reg2(loginName, areaId)).andExpect(view().name("/user/register3.jsp")).andReturn();
		return (String) result.getModelAndView().getModel().get("user_serilize");
	}

	@Test
	public void registersInFourStepsThenWaitsForApproval() throws Exception {
		// Steps one and two render in order, and the customer type list must contain type 3, the
		// type reg2 submits.
		mvc.perform(get("/cust/reg1.htm")).andExpect(view().name("/user/register1.jsp"));
		mvc.perform(post("/cust/reg1.htm").cookie(branch)).andExpect(view().name("/user/register2.jsp")).andExpect(model().attributeExists("user"));
		mvc.perform(get("/cust/get_cust_type.json")).andExpect(content().string(containsString("{\"id\":\"3\",\"text\":\"药店\"}")));

		String login = unique("reg");
		MvcResult result = mvc.perform(post("/cust/reg3.htm").cookie(branch).param("user_serilize", serialized(login, "420106"))
				.param("yyzzNo", "YY-" + login).param("yyzzImg", "/upload/yy.png"))
				.andExpect(view().name("/user/register4.jsp")).andReturn();
		Map<String, Object> model = result.getModelAndView().getModel();
		// The saved customer comes back in the model with its generated id, which the query below
		// joins on.
		Long custId = ((CustMain) model.get("custMain")).getCustId();
		assertEquals("武昌区", ((Area) model.get("area")).getName());

		// One joined row ties the customer to its user, role, contact and license; queryForMap
		// throws unless exactly one row matches.
		Map<String, Object> row = jdbc.queryForMap("SELECT c.branch_id, c.cust_name, c.cust_org_type_id, c.area_id, u.cust_id, u.status, u.user_type, "
				+ "ur.role_id, k.tel, l.yyzz_no, l.yyzz_img FROM cust_main c JOIN user_agent u ON u.cust_id = c.cust_id "
				+ "JOIN user_role ur ON ur.user_agent_id = u.user_agent_id JOIN cust_contact k ON k.cust_id = c.cust_id "
				+ "JOIN cust_license l ON l.cust_id = c.cust_id WHERE c.cust_id = ? AND u.login_name = ?", custId, login);
		assertEquals("J06", row.get("branch_id"));
		assertEquals(login + "药房", row.get("cust_name"));
		// Numeric columns are read through Number, so the test does not depend on which boxed type
		// the driver returns.
		assertEquals(3L, ((Number) row.get("cust_org_type_id")).longValue());
		assertEquals("420106", row.get("area_id"));
		// A new user starts at status 0 with user_type 2; the login at the end shows that status 0
		// is turned away with the wait-for-approval message.
		assertEquals(0, ((Number) row.get("status")).intValue());
		assertEquals(2, ((Number) row.get("user_type")).intValue());
		assertEquals("the branch's default role", 2L, ((Number) row.get("role_id")).longValue());
		assertEquals("027-7654321", row.get("tel"));
		assertEquals("YY-" + login, row.get("yyzz_no"));
		assertEquals("/upload/yy.png", row.get("yyzz_img"));

		mvc.perform(post("/user/login.htm").cookie(branch).param("name", login).param("password", PASSWORD))
				.andExpect(model().attribute("errorMsg", "请等待管理员审核"));
	}

	@Test
	public void registrationValueHoldingAnotherClassIsRefusedWhileRead() throws Exception {
		// Serializes a java.util.Date, a class other than the registration form, and posts it
		// Base64-encoded as the step-two value; reading it is expected to fail with an error
		// containing REJECTED and to show step three again instead of registering.
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes)) {
			out.writeObject(new java.util.Date(0));
		}
		mvc.perform(post("/cust/reg3.htm").cookie(branch).param("user_serilize", java.util.Base64.getEncoder().encodeToString(bytes.toByteArray()))
				.param("yyzzNo", "YY-1")).andExpect(view().name("/user/register3.jsp"))
				.andExpect(model().attribute("errorMsg", containsString("REJECTED")));
	}

	@Test
	public void takenLoginNameShowsTheFormAgain() throws Exception {
		// The admin login already exists, so step two is shown again, and the entered data stays
		// in the user model attribute.
		MvcResult result = mvc.perform(reg2(ADMIN, "420102")).andExpect(view().name("/user/register2.jsp"))
				.andExpect(model().attribute("errorMsg", "用户名已存在!")).andReturn();
		assertEquals(ADMIN + "药房", ((com.garneno.b2b.cust.vo.UserRegiste) result.getModelAndView().getModel().get("user")).getCustName());
	}

	@Test
	public void missingAreaShowsTheLicensePageAgainAndSavesNothing() throws Exception {
		String login = unique("noarea");
		// Area 999999 passes step two, so the area is only checked in step three, which shows the
		// page again with the same serialized value and writes no customer row.
		String ser = serialized(login, "999999");
		mvc.perform(post("/cust/reg3.htm").cookie(branch).param("user_serilize", ser).param("yyzzNo", "YY-1"))
				.andExpect(view().name("/user/register3.jsp")).andExpect(model().attribute("errorMsg", "地区不存在"))
				.andExpect(model().attribute("user_serilize", ser));
		assertEquals(0, count("SELECT COUNT(*) FROM cust_main WHERE cust_name = ?", login + "药房"));
	}

	@Test
	public void branchWithoutDefaultRoleFallsBackToTheGlobalDefault() throws Exception {
		String login = unique("j01");
		// Calls the service directly for branch J01; the expected role 3 differs from the role 2
		// that J06 users get, as the test name says, the global default.
		Map<String, Object> model = custMainService.registe(userRegiste("J01", login, "110101"), license("YY-" + login));
		assertNotNull(model.get("area"));
		assertEquals(Long.valueOf(3), jdbc.queryForObject("SELECT ur.role_id FROM user_role ur JOIN user_agent u ON u.user_agent_id = ur.user_agent_id "
				+ "WHERE u.branch_id = 'J01' AND u.login_name = ?", Long.class, login));
	}

	@Test
	public void failingLicenseInsertRollsTheWholeRegistrationBack() throws Exception {
		String login = unique("rollback");
		try {
			// A 60-digit license number is built to exceed its column; the two counts below
			// require the customer and user rows of the same call to be rolled back with the
			// failed insert.
			custMainService.registe(userRegiste(BRANCH, login, "420102"), license(new String(new char[60]).replace('\0', '9')));
			fail("a license number longer than its column must fail");
		} catch (Exception expected) {
		}
		assertEquals(0, count("SELECT COUNT(*) FROM cust_main WHERE cust_name = ?", login + "药房"));
		assertEquals(0, count("SELECT COUNT(*) FROM user_agent WHERE login_name = ?", login));
	}
}
