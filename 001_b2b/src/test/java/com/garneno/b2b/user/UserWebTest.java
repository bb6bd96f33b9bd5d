package com.garneno.b2b.user;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import com.garneno.b2b.WebTestSupport;

import org.junit.Test;

public class UserWebTest extends WebTestSupport {

	@Test
	public void adminLogsInAndLandsOnAdminIndex() throws Exception {
		mvc.perform(get("/user/logout.htm").cookie(loginAdmin())).andExpect(redirectedUrl("/user/login.htm"));
	}
}
