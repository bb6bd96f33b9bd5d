/*
 * Checks that listPresentHistory joins prize-draw records with customer and contact data, and
 * filters them by customer, branch and a day range. The draw helper inserts present_history rows
 * directly, with a fixed sum and status. A second customer's draw in the same branch must not show
 * up under the first customer's id.
 */
package com.garneno.b2b.present;

import static org.junit.Assert.assertEquals;

import com.garneno.b2b.cust.CustTestSupport;
import com.garneno.b2b.cust.domain.CustMain;
import com.garneno.b2b.present.service.PresentService;
import com.garneno.b2b.present.vo.PresentHistoryVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class PresentServiceTest extends CustTestSupport {

	@Autowired
	private PresentService presentService;

	private void draw(Long custId, String branchId, String prize, String time) {
		jdbc.update("INSERT INTO present_history (cust_id, branch_id, ph_name, ph_sum, status, create_time) VALUES (?, ?, ?, 50, 1, ?)",
				custId, branchId, prize, time);
	}

	@Test
	public void listsDrawsWithCustomerAndContactFilteredByCustomerBranchAndDays() throws Exception {
		CustMain cust = register(unique("p10"));
		Long id = cust.getCustId();
		// Sets danw_bh so the joined value can be checked as "DW" plus the id.
		jdbc.update("UPDATE cust_main SET danw_bh = ? WHERE cust_id = ?", "DW" + id, id);
		draw(id, "J06", "保温杯", "2024-03-01 09:00:00");
		draw(id, "J01", "雨伞", "2024-03-05 20:00:00");
		draw(register(unique("p10o")).getCustId(), "J06", "毛巾", "2024-03-02 09:00:00");

		Map<String, Object> conditions = new HashMap<String, Object>();
		conditions.put("custId", id);
		List<PresentHistoryVO> all = presentService.listPresentHistory(conditions);
		assertEquals(2, all.size());
		// The later draw comes first, so results are ordered newest first.
		PresentHistoryVO latest = all.get(0);
		assertEquals("雨伞", latest.getPhName());
		assertEquals(cust.getCustName(), latest.getCustName());
		assertEquals("DW" + id, latest.getDanwbh());
		// The contact name and phone come from the contact row that register creates in
		// CustTestSupport.
		assertEquals("张三", latest.getName());
		assertEquals("027-1234567", latest.getTptname());

		conditions.put("branchId", "J06");
		assertEquals("保温杯", presentService.listPresentHistory(conditions).get(0).getPhName());
		conditions.remove("branchId");
		// The later draw falls in the evening of the end day, so the end day counts in full. The
		// earlier draw, before the start day, is left out, which leaves one row.
		conditions.put("createTimeK", "2024-03-02");
		conditions.put("createTimeJ", "2024-03-05");
		List<PresentHistoryVO> days = presentService.listPresentHistory(conditions);
		assertEquals(1, days.size());
		assertEquals("雨伞", days.get(0).getPhName());
	}
}
