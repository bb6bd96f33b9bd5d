/*
 * Drives the customer member pages through MockMvc. loginCustomer registers a new customer for
 * each test, activates it in user_agent and logs it in. call sends requests with that customer's
 * cookies unless other cookies are passed, so tests can act as a second customer and check that
 * templates and new-product requests stay with their owner. Results are read either from the
 * forwarded JSP and its model, or from the success flag of the UTF-8 JSON body. Names come from
 * unique, so runs do not collide with data left behind by earlier runs.
 */
package com.garneno.b2b.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garneno.b2b.basic.domain.Branch;
import com.garneno.b2b.basic.domain.UserAgent;
import com.garneno.b2b.cust.CustTestSupport;
import com.garneno.b2b.purchase.domain.NewproductItem;
import com.garneno.b2b.purchase.domain.TemplateMain;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.Cookie;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** the member home, purchase templates and new-product requests of a logged-in customer of J06 */
public class MemberWebTest extends CustTestSupport {

	private String loginName;
	private Long custId;
	private Cookie[] cookies;

	@Before
	public void loginCustomer() throws Exception {
		// A new login for every test means each test starts with no templates or new-product
		// items, which the exact-list assertions below depend on.
		loginName = unique("m7");
		custId = register(loginName).getCustId();
		cookies = approveAndLogin(loginName);
	}

	private Cookie[] approveAndLogin(String name) throws Exception {
		// Sets status to 1 directly in user_agent for this branch and name, then logs in with the
		// shared PASSWORD.
		jdbc.update("UPDATE user_agent SET status = 1 WHERE branch_id = ? AND login_name = ?", BRANCH, name);
		return login(BRANCH, name, PASSWORD);
	}

	private MvcResult call(MockHttpServletRequestBuilder request, Cookie... as) throws Exception {
		// Passing no cookies means the default customer; passing any cookies switches the request
		// to that user.
		return mvc.perform(request.cookie(as.length > 0 ? as : cookies)).andReturn();
	}

	private static JsonNode json(MvcResult result) throws Exception {
		// The body is decoded as UTF-8 explicitly because it holds Chinese text and
		// MockHttpServletResponse otherwise defaults to ISO-8859-1.
		return new ObjectMapper().readTree(result.getResponse().getContentAsString(StandardCharsets.UTF_8));
	}

	private static boolean success(MvcResult result) throws Exception {
		// Throws NullPointerException if the reply has no success key.
		return json(result).get("success").asBoolean();
	}

	private static Object model(MvcResult result, String key) {
		return result.getModelAndView().getModel().get(key);
	}

	@SuppressWarnings("unchecked")
	private List<TemplateMain> templates(MockHttpServletRequestBuilder request, Cookie... as) throws Exception {
		MvcResult result = call(request, as);
		// Asserts the forward to template.jsp first, so a redirect or error page fails here rather
		// than later as a null list.
		assertEquals("/member/purchase/template.jsp", result.getResponse().getForwardedUrl());
		return (List<TemplateMain>) model(result, "templateMainList");
	}

	private static List<String> names(List<TemplateMain> templates) {
		List<String> names = new ArrayList<String>();
		for (TemplateMain t : templates) {
			names.add(t.getTemplateName());
		}
		return names;
	}

	/**
	 * Posts the new template, then reloads the list and finds it by name, because the add reply is
	 * read only for success and the test needs the generated id.
	 */
	private TemplateMain addTemplate(String name, Cookie... as) throws Exception {
		assertTrue(success(call(post("/member/purchase/addTemplateFrom.json").param("name", name).param("notes", "备注"), as)));
		for (TemplateMain t : templates(get("/member/purchase/template.htm"), as)) {
			if (name.equals(t.getTemplateName())) {
				return t;
			}
		}
		// Reached when the add call reported success but the template is not in the owner's list.
		throw new AssertionError("template not listed: " + name);
	}

	@Test
	public void memberHomeShowsBranchUserAndTypeTwoMenu() throws Exception {
		MvcResult home = call(get("/member/index.htm"));
		assertEquals("/member/index.jsp", home.getResponse().getForwardedUrl());
		assertEquals("武汉分公司", ((Branch) model(home, "branch")).getName());
		assertEquals(loginName, ((UserAgent) model(home, "user")).getLoginName());

		// Copies the login cookies without BRANCH_ID, to show that the member home then forwards
		// to branch selection.
		List<Cookie> noBranch = new ArrayList<Cookie>();
		for (Cookie c : cookies) {
			if (!"BRANCH_ID".equals(c.getName())) {
				noBranch.add(c);
			}
		}
		assertEquals("/user/choose_branch.htm", call(get("/member/index.htm"), noBranch.toArray(new Cookie[0])).getResponse().getForwardedUrl());

		// The menu is a JSON array and is checked by substring on its text: the member centre and
		// the template page must appear, the system management entry must not.
		JsonNode menu = json(call(get("/member/get_resources.json")));
		assertTrue(menu.isArray());
		String text = menu.toString();
		assertTrue(text, text.contains("会员中心") && text.contains("/member/purchase/template.htm"));
		assertFalse(text, text.contains("系统管理"));
	}

	@Test
	public void customerAddsListsRenamesAndDeletesTemplates() throws Exception {
		String a = unique("模板A"), b = unique("模板B");
		TemplateMain first = addTemplate(a);
		addTemplate(b);
		// The new template belongs to the customer who created it.
		assertEquals(custId, first.getCustId());
		assertTrue(names(templates(get("/member/purchase/template.htm"))).containsAll(Arrays.asList(a, b)));

		MvcResult edit = call(get("/member/purchase/update_template.htm").param("id", first.getTemplateId().toString()));
		assertEquals(a, ((TemplateMain) model(edit, "templateMain")).getTemplateName());
		String renamed = unique("改名");
		assertTrue(success(call(post("/member/purchase/updateTemplateFrom.json").param("id", first.getTemplateId().toString())
				.param("name", renamed).param("notes", "新备注"))));
		List<String> after = names(templates(get("/member/purchase/template.htm")));
		assertTrue(after.contains(renamed) && !after.contains(a));

		// delete_template.htm answers in JSON despite its suffix and is called here by POST.
		assertTrue(success(call(post("/member/purchase/delete_template.htm").param("id", first.getTemplateId().toString()))));
		// Only b is left, since this customer had no other templates.
		assertEquals(Collections.singletonList(b), names(templates(get("/member/purchase/template.htm"))));

		// Each of these pages simply forwards to the JSP of the same name.
		for (String page : new String[] { "template_index", "add_template", "add_merchandise", "dbasket_item" }) {
			assertEquals("/member/purchase/" + page + ".jsp", call(get("/member/purchase/" + page + ".htm")).getResponse().getForwardedUrl());
		}
	}

	@Test
	public void searchKeepsOnlyTemplatesWhoseNameContainsTheWord() throws Exception {
		String word = unique("感冒");
		addTemplate("常用" + word + "药");
		addTemplate(unique("其他"));
		// The search posts name to the same list URL, which echoes the word back into the model.
		MvcResult result = call(post("/member/purchase/template.htm").param("name", word));
		assertEquals(word, model(result, "name"));
		@SuppressWarnings("unchecked")
		List<TemplateMain> found = (List<TemplateMain>) model(result, "templateMainList");
		// Only the template whose name contains the unique word matches; the other template is
		// excluded.
		assertEquals(Collections.singletonList("常用" + word + "药"), names(found));
	}

	@Test
	public void deletingAMissingTemplateAnswersFailure() throws Exception {
		TemplateMain t = addTemplate(unique("删"));
		assertTrue(success(call(post("/member/purchase/delete_template.htm").param("id", t.getTemplateId().toString()))));
		// A second delete of the same id reports failure, since no template is left to remove.
		assertFalse(success(call(post("/member/purchase/delete_template.htm").param("id", t.getTemplateId().toString()))));
	}

	@Test
	public void anotherCustomersTemplatesStayOutOfTheList() throws Exception {
		String other = unique("m7o");
		register(other);
		Cookie[] otherCookies = approveAndLogin(other);
		String theirs = unique("他人模板");
		addTemplate(theirs, otherCookies);
		String mine = unique("我的模板");
		addTemplate(mine);
		// Each customer's list shows only their own template, though both were added just now.
		assertEquals(Collections.singletonList(mine), names(templates(get("/member/purchase/template.htm"))));
		assertEquals(Collections.singletonList(theirs), names(templates(get("/member/purchase/template.htm"), otherCookies)));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void anotherCustomersTemplateAndRequestCanBeNeitherReadChangedNorDeleted() throws Exception {
		String other = unique("m7x"), theirs = unique("他人模板");
		register(other);
		Cookie[] otherCookies = approveAndLogin(other);
		String id = addTemplate(theirs, otherCookies).getTemplateId().toString();
		// Opening another customer's template for edit puts no templateMain in the model.
		assertNull(model(call(get("/member/purchase/update_template.htm").param("id", id)), "templateMain"));
		assertFalse(success(call(post("/member/purchase/updateTemplateFrom.json").param("id", id).param("name", "改"))));
		assertFalse(success(call(post("/member/purchase/delete_template.htm").param("id", id))));
		// A GET on delete_template is answered with 405, so this endpoint only deletes by POST.
		assertEquals(405, call(get("/member/purchase/delete_template.htm").param("id", id), otherCookies).getResponse().getStatus());
		assertEquals(Collections.singletonList(theirs), names(templates(get("/member/purchase/template.htm"), otherCookies)));

		// The other customer files a new-product request, and the default customer then tries to
		// delete it by its id.
		call(post("/member/purchase/addProductFrom.json").param("merchandiseName", theirs), otherCookies);
		List<NewproductItem> items = (List<NewproductItem>) model(call(get("/member/purchase/new_product.htm"), otherCookies), "ListNewProduct");
		call(get("/member/purchase/delete_product.htm").param("id", items.get(0).getNewproductItemId().toString()));
		// The other customer still has exactly one item, so the delete by a non-owner removed
		// nothing; its reply is not checked.
		assertEquals(1, ((List<NewproductItem>) model(call(get("/member/purchase/new_product.htm"), otherCookies), "ListNewProduct")).size());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void customerAddsAndDeletesNewProductRequest() throws Exception {
		String name = unique("新药");
		// custId 1 is sent as a parameter, yet the item is still stored under the logged-in
		// customer, as checked below.
		assertTrue(success(call(post("/member/purchase/addProductFrom.json").param("merchandiseName", name)
				.param("merchandiseSpec", "10mg*12片").param("manufacturer", "某药厂").param("amount", "30").param("custId", "1"))));
		MvcResult list = call(get("/member/purchase/new_product.htm"));
		assertEquals("/member/purchase/new_product.jsp", list.getResponse().getForwardedUrl());
		List<NewproductItem> items = (List<NewproductItem>) model(list, "ListNewProduct");
		assertEquals(1, items.size());
		NewproductItem item = items.get(0);
		assertEquals(name, item.getMerchandiseName());
		assertEquals("10mg*12片", item.getMerchandiseSpec());
		assertEquals(Integer.valueOf(30), item.getAmount());
		// A new request is stored with status 1.
		assertEquals(Integer.valueOf(1), item.getStatus());
		assertEquals(custId, item.getCustId());

		assertTrue(success(call(get("/member/purchase/delete_product.htm").param("id", item.getNewproductItemId().toString()))));
		assertTrue(((List<NewproductItem>) model(call(get("/member/purchase/new_product.htm")), "ListNewProduct")).isEmpty());
	}
}
