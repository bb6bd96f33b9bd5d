/*
 * Tests CreditsService.listCredits against rows inserted straight into credits_history. Two
 * helpers build the data: credit inserts one history row with a fixed memo, and list turns
 * alternating key and value arguments into the filter map the service takes. The test checks the
 * joined customer and branch names, the newest-first order, and filtering by customer, branch and
 * a day range.
 */
package com.garneno.b2b.credits;

import static org.junit.Assert.assertEquals;

import com.garneno.b2b.credits.service.CreditsService;
import com.garneno.b2b.credits.vo.CreditsVO;
import com.garneno.b2b.cust.CustTestSupport;
import com.garneno.b2b.cust.domain.CustMain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class CreditsServiceTest extends CustTestSupport {

	@Autowired
	private CreditsService creditsService;

	private void credit(Long custId, int credits, String branchId, String time) {
		// The time string goes into the fraction column, which the service later returns through
		// getFraction and filters by day.
		jdbc.update("INSERT INTO credits_history (cust_id, add_credits, branch_id, memo, fraction) VALUES (?, ?, ?, '订单', ?)",
				custId, credits, branchId, time);
	}

	private List<CreditsVO> list(Object... keysAndValues) {
		Map<String, Object> map = new HashMap<String, Object>();
		// Arguments must come in key, value pairs: an odd count throws
		// ArrayIndexOutOfBoundsException on the last key, and a key that is not a String throws
		// ClassCastException.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return creditsService.listCredits(map);
	}

	@Test
	public void listsCreditsWithCustomerAndBranchNamesFilteredByCustomerBranchAndDays() throws Exception {
		CustMain cust = register(unique("c10"));
		Long id = cust.getCustId();
		jdbc.update("UPDATE cust_main SET danw_bh = ? WHERE cust_id = ?", "DW" + id, id);
		credit(id, 10, "J06", "2024-01-10 09:00:00");
		credit(id, 20, "J06", "2024-01-31 18:00:00");
		credit(id, 30, "J01", "2024-02-05 10:00:00");
		// A row of a second customer in the same branch and month must not show up in any
		// custId-filtered list.
		credit(register(unique("c10o")).getCustId(), 40, "J06", "2024-01-15 10:00:00");

		List<CreditsVO> all = list("custId", id);
		assertEquals(3, all.size());
		// Index 0 holds the J01 row, the last one inserted by time, so the list comes back newest
		// first.
		CreditsVO latest = all.get(0);
		assertEquals(Integer.valueOf(30), latest.getAddCredits());
		assertEquals(cust.getCustName(), latest.getCustName());
		assertEquals("DW" + id, latest.getDanwbh());
		assertEquals("北京分公司", latest.getName());
		assertEquals("2024-02-05 10:00:00", latest.getFraction());

		List<CreditsVO> j06 = list("custId", id, "branchId", "J06");
		assertEquals(2, j06.size());
		assertEquals("武汉分公司", j06.get(0).getName());

		// Only the 20-credit row lies between the two days: the 10-credit row falls before the
		// start, and the row at 18:00 on the end day is kept, so the end bound covers the whole
		// end day.
		List<CreditsVO> days = list("custId", id, "fractionK", "2024-01-11", "fractionJ", "2024-01-31");
		assertEquals(1, days.size());
		assertEquals(Integer.valueOf(20), days.get(0).getAddCredits());
	}
}
