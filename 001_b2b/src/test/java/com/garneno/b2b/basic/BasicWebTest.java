/*
 * Checks three JSON endpoints of the basic module: the current principal, the area tree of the
 * branch, and the branch combo list. Each request sends only the cookies it needs, so the same
 * endpoint is also checked with no login or with no branch.
 */
package com.garneno.b2b.basic;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.garneno.b2b.WebTestSupport;

import org.hamcrest.Matchers;
import org.junit.Test;

public class BasicWebTest extends WebTestSupport {

	@Test
	public void principalIsTheLoggedInUserAndBranch() throws Exception {
		mvc.perform(get("/basic/principal.json").cookie(loginAdmin()))
				.andExpect(content().contentType("application/json;charset=UTF-8"))
				.andExpect(jsonPath("$.user.loginName").value(ADMIN)).andExpect(jsonPath("$.user.userType").value(1))
				.andExpect(jsonPath("$.branch.name").value("武汉分公司"));
		// With only the branch cookie and no login, the user entry is expected to be null rather
		// than missing the branch.
		mvc.perform(get("/basic/principal.json").cookie(branchCookie(BRANCH))).andExpect(jsonPath("$.user").value(Matchers.nullValue()));
	}

	@Test
	public void custAreaIsTheBranchAreaTree() throws Exception {
		mvc.perform(get("/basic/cust_area.json").cookie(branchCookie(BRANCH)))
				.andExpect(jsonPath("$[0].id").value(420000)).andExpect(jsonPath("$[0].text").value("湖北省"))
				.andExpect(jsonPath("$[0].children[0].text").value("武汉市"))
				.andExpect(jsonPath("$[0].children[0].children[*].text", Matchers.hasItems("江岸区", "武昌区")));
		// level=2 is expected to stop the tree after the second level, so the city below the
		// province comes back with no children.
		mvc.perform(get("/basic/cust_area.json").param("level", "2").cookie(branchCookie(BRANCH)))
				.andExpect(jsonPath("$[0].children[0].children").isEmpty());
		// Without the branch cookie the endpoint answers with an object carrying success=false
		// instead of an array.
		mvc.perform(get("/basic/cust_area.json")).andExpect(jsonPath("$.success").value(false));
	}

	@Test
	public void comboBranchListsTheBranchesAsAList() throws Exception {
		// Needs no cookie at all; the filter expression picks the entry whose id is J06 and checks
		// its text.
		mvc.perform(get("/basic/get_combo_branch.json")).andExpect(jsonPath("$").isArray())
				.andExpect(jsonPath("$[?(@.id == 'J06')].text").value("武汉分公司"))
				.andExpect(jsonPath("$[*].id", Matchers.hasItems("J01", "J02", "J06")));
	}
}
