/*
 * Drives the admin-side calls of CustMainService and UserService on freshly registered customers,
 * checking results both through the returned value objects and by querying the tables directly.
 * Each test registers its own customer under a unique login through the inherited register, so
 * tests do not see each other's rows. byName narrows every listing to that one customer by its
 * derived name.
 */
package com.garneno.b2b.cust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garneno.b2b.basic.domain.UserAgent;
import com.garneno.b2b.basic.service.UserService;
import com.garneno.b2b.basic.vo.UserVo;
import com.garneno.b2b.cust.domain.CustContact;
import com.garneno.b2b.cust.vo.CustManagerVO;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The customer and user admin calls of CustMainService and UserService (no page reaches them yet). */
public class CustAdminServiceTest extends CustTestSupport {

	@Autowired
	private UserService userService;

	/**
	 * Filters by the seeded branch and by the customer name that register derives from the login
	 * (login plus a fixed suffix), so each lookup matches only the customer of that test.
	 */
	private static Map<String, Object> byName(String loginName) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("branchId", BRANCH);
		params.put("custName", loginName + "药房");
		return params;
	}

	@Test
	public void waitingAccountIsListedForReviewUntilRefused() throws Exception {
		String login = unique("credit");
		Long custId = register(login).getCustId();
		// A freshly registered customer appears in this list, and its customer type text comes
		// from type 3, which userRegiste sets.
		List<CustManagerVO> waiting = custMainService.creditListVO(byName(login));
		assertEquals(1, waiting.size());
		assertEquals(custId, waiting.get(0).getCustId());
		assertEquals(login, waiting.get(0).getLoginName());
		assertEquals("药店", waiting.get(0).getCustTypeName());

		// deleteCredits is expected to drop the customer from the list and to set status 2 in both
		// cust_main and user_agent, keeping the rows rather than deleting them.
		custMainService.deleteCredits(custId);
		assertTrue(custMainService.creditListVO(byName(login)).isEmpty());
		assertEquals(2, count("SELECT status FROM cust_main WHERE cust_id = ?", custId));
		assertEquals("账户失效 at login", 2, count("SELECT status FROM user_agent WHERE cust_id = ?", custId));
	}

	@Test
	public void listsGetsAndUpdatesTheCustomerContact() throws Exception {
		String login = unique("list");
		Long custId = register(login).getCustId();
		List<CustManagerVO> found = custMainService.listCustVO(byName(login));
		assertEquals(1, found.size());
		assertEquals("江岸区", found.get(0).getAreaName());
		assertEquals("解放大道1号", found.get(0).getAddress());
		assertEquals(login + "药房", custMainService.getCustMain(custId).getCustName());

		CustContact contact = new CustContact();
		contact.setCustId(custId);
		contact.setTel("027-2222222");
		contact.setManMobile("13800000000");
		// Only custId, tel and manMobile are set; the read-back through getCustMainVO checks that
		// both fields were written.
		custMainService.updateContact(contact);
		CustManagerVO vo = custMainService.getCustMainVO(custId);
		assertEquals("027-2222222", vo.getTel());
		assertEquals("13800000000", vo.getManMobile());
	}

	@Test
	public void deleteCustRemovesTheCustomerAndOnlyItsUser() throws Exception {
		String login = unique("del");
		Long custId = register(login).getCustId();
		String other = unique("keep");
		register(other);

		custMainService.deleteCust(custId);
		// None of the four tables keyed by cust_id may keep a row of the deleted customer.
		for (String table : new String[] { "cust_main", "cust_license", "cust_contact", "user_agent" }) {
			assertEquals(table, 0, count("SELECT COUNT(*) FROM " + table + " WHERE cust_id = ?", custId));
		}
		// Both other logins must remain, so the delete is limited to the one cust_id.
		assertEquals("the other customer and the admin stay", 2, count("SELECT COUNT(*) FROM user_agent WHERE login_name IN (?, ?)", other, ADMIN));
	}

	@Test
	public void userVosOfBranchAndByIdCarryTheRole() throws Exception {
		String login = unique("vo");
		register(login);
		Long userId = userIdOf(login);
		UserVo vo = userService.getUserVoById(userId);
		assertEquals(login, vo.getLoginName());
		assertEquals(Long.valueOf(2), vo.getRoleId());
		assertEquals("会员", vo.getRoleName());
		boolean listed = false;
		for (UserVo u : userService.searchUserVoByBranch(BRANCH)) {
			// The flag turns true once any listed user matches both the id and role 2; |= keeps it
			// true for the rest of the loop.
			listed |= userId.equals(u.getUserAgentId()) && Long.valueOf(2).equals(u.getRoleId());
		}
		assertTrue(listed);
	}

	@Test
	public void updateWithRoleReplacesTheUsersRoles() throws Exception {
		String login = unique("role");
		register(login);
		Long userId = userIdOf(login);
		UserAgent user = new UserAgent();
		user.setUserAgentId(userId);
		user.setBranchId("j06");
		// Registration gave the user role 2, so after update with role 3 the user must have
		// exactly one user_role row, holding 3, and the old role must be gone.
		userService.update(user, 3L);
		assertEquals(Collections.singletonList(3L), jdbc.queryForList("SELECT role_id FROM user_role WHERE user_agent_id = ?", Long.class, userId));
	}
}
