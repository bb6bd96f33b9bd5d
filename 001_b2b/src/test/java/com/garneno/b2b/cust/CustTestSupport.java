/*
 * Adds what the customer tests share to the web test base: an injected CustMainService, a
 * JdbcTemplate over the application's DataSource for direct setup and checks, and builders for a
 * complete registration. register feeds userRegiste and license into CustMainService.registe and
 * takes the custMain entry of the returned model.
 */
package com.garneno.b2b.cust;

import com.garneno.b2b.WebTestSupport;
import com.garneno.b2b.cust.domain.CustLicense;
import com.garneno.b2b.cust.domain.CustMain;
import com.garneno.b2b.cust.service.CustMainService;
import com.garneno.b2b.cust.vo.UserRegiste;

import javax.sql.DataSource;

import org.junit.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Customer tests: registers its own customers (unique names) through CustMainService.registe.
 */
public abstract class CustTestSupport extends WebTestSupport {

	protected static final String PASSWORD = "pw123456";

	@Autowired
	protected CustMainService custMainService;
	@Autowired
	private DataSource dataSource;

	protected JdbcTemplate jdbc;

	@Before
	public void setUpJdbc() {
		// JUnit runs a superclass's @Before methods before a subclass's, so jdbc is ready in any
		// subclass setup.
		jdbc = new JdbcTemplate(dataSource);
	}

	protected static String unique(String prefix) {
		// Appending System.nanoTime keeps logins and customer names apart across runs against the
		// same database.
		return prefix + System.nanoTime();
	}

	protected static UserRegiste userRegiste(String branchId, String loginName, String areaId) {
		UserRegiste r = new UserRegiste();
		r.setBranchId(branchId);
		r.setLoginName(loginName);
		r.setLoginPass(PASSWORD);
		// Tests later find the customer by this derived name, the login plus a fixed suffix.
		r.setCustName(loginName + "药房");
		r.setCustTypeId(3L);
		r.setAreaId(areaId);
		r.setAddress("解放大道1号");
		r.setTel("027-1234567");
		r.setMan("张三");
		return r;
	}

	protected static CustLicense license(String yyzzNo) {
		CustLicense l = new CustLicense();
		l.setYyzzNo(yyzzNo);
		l.setJyxkNo("JY-1");
		return l;
	}

	/** a customer of J06 in 江岸区, user status 0 as registration leaves it */
	protected CustMain register(String loginName) throws Exception {
		return (CustMain) custMainService.registe(userRegiste(BRANCH, loginName, "420102"), license("YY-" + loginName)).get("custMain");
	}

	protected Long userIdOf(String loginName) {
		// Looks only in the seeded branch, where register puts its users; queryForObject throws
		// unless exactly one row matches.
		return jdbc.queryForObject("SELECT user_agent_id FROM user_agent WHERE branch_id = ? AND login_name = ?", Long.class, BRANCH, loginName);
	}

	protected int count(String sql, Object... args) {
		// The query must return one row with one column; used both for COUNT(*) and for reading a
		// status.
		return jdbc.queryForObject(sql, Integer.class, args);
	}
}
