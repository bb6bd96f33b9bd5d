/*
 * Covers PriceTacticService on the seeded goods. It runs a tactic through insert, lookup, update,
 * full listing and delete, then checks the joined condition query and the goods and customer
 * lookups. The tactic helper builds an enabled fixed-price tactic on goods 2 in branch J06 for a
 * full-year window, owned by a freshly registered customer. unique and register come from
 * CustTestSupport, so names don't collide between runs.
 */
package com.garneno.b2b.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garneno.b2b.cust.CustTestSupport;
import com.garneno.b2b.cust.domain.CustMain;
import com.garneno.b2b.price.domain.PriceTactic;
import com.garneno.b2b.price.service.PriceTacticService;
import com.garneno.b2b.price.vo.CustomerVO;
import com.garneno.b2b.price.vo.MerchandiseVO;
import com.garneno.b2b.price.vo.PriceTacticVO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** price tactics, on the seeded goods 1 (阿莫西林胶囊) and 2 (布洛芬缓释胶囊) */
public class PriceTacticServiceTest extends CustTestSupport {

	@Autowired
	private PriceTacticService priceTacticService;

	/**
	 * compareTo ignores scale, so "12.5" matches a stored 12.50. BigDecimal.equals would fail on
	 * the differing scale.
	 */
	private static void assertPrice(String expected, BigDecimal actual) {
		assertEquals(0, new BigDecimal(expected).compareTo(actual));
	}

	private PriceTactic tactic(Long custId, String name) throws Exception {
		// A fresh SimpleDateFormat per call, so no formatter instance is shared.
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		PriceTactic t = new PriceTactic();
		t.setBranchId("J06");
		t.setOrgId(custId);
		t.setTacticName(name);
		t.setIsEnable(1L);
		t.setFixPrice(new BigDecimal("12.50"));
		t.setStartDate(day.parse("2024-01-01"));
		t.setEndDate(day.parse("2024-12-31"));
		t.setMerchandiseId(2L);
		t.setReasonableDays(7);
		return t;
	}

	@Test
	public void insertsFindsUpdatesAndDeletesTactics() throws Exception {
		PriceTactic t = tactic(register(unique("t10")).getCustId(), unique("策略"));
		priceTacticService.insertPriceTactic(t);
		// The test relies on insertPriceTactic writing the generated id back into the object it
		// was given.
		Long id = t.getPriceTacticId();
		PriceTactic found = priceTacticService.findByIdPriceTactic(id);
		assertEquals(t.getTacticName(), found.getTacticName());
		assertPrice("12.5", found.getFixPrice());
		assertEquals(7, found.getReasonableDays());

		t.setFixPrice(new BigDecimal("11"));
		t.setTacticName(t.getTacticName() + "改");
		priceTacticService.updatePriceTactic(t);
		found = priceTacticService.findByIdPriceTactic(id);
		assertPrice("11", found.getFixPrice());
		assertEquals(t.getTacticName(), found.getTacticName());
		boolean listed = false;
		for (PriceTactic each : priceTacticService.findAllPriceTactic()) {
			// OR-accumulates over the full list, so the flag ends true if any tactic carries the
			// new id.
			listed |= id.equals(each.getPriceTacticId());
		}
		assertTrue(listed);

		priceTacticService.deletePriceTactic(id);
		// After the delete, the lookup returns null rather than throwing.
		assertNull(priceTacticService.findByIdPriceTactic(id));
	}

	@Test
	public void joinsTacticsWithCustomerBranchAndGoodsAndLooksUpGoodsAndCustomers() throws Exception {
		CustMain cust = register(unique("t10"));
		// Gives the customer a unit number and a mnemonic code, so they can be checked later as
		// custNumber and customerShortCode.
		jdbc.update("UPDATE cust_main SET danw_bh = ?, mnemonic_code = ? WHERE cust_id = ?", "DW" + cust.getCustId(), "ZJM" + cust.getCustId(), cust.getCustId());
		PriceTactic t = tactic(cust.getCustId(), unique("联合"));
		priceTacticService.insertPriceTactic(t);
		// A second tactic for the same customer under another unique name; the name condition must
		// filter it out.
		priceTacticService.insertPriceTactic(tactic(cust.getCustId(), unique("别的")));

		PriceTacticVO condition = new PriceTacticVO();
		condition.setTacticNameVO(t.getTacticName());
		List<PriceTacticVO> tactics = priceTacticService.selectPriceTacticByConditon(condition);
		assertEquals(1, tactics.size());
		PriceTacticVO vo = tactics.get(0);
		// getTacticId returns a primitive long, hence the longValue comparison.
		assertEquals(t.getPriceTacticId().longValue(), vo.getTacticId());
		assertEquals(cust.getCustName(), vo.getCustName());
		assertEquals("DW" + cust.getCustId(), vo.getCustNumber());
		// Type name and area name come from the defaults register uses; the branch name comes from
		// J06.
		assertEquals("药店", vo.getCustTypeName());
		assertEquals("江岸区", vo.getCustArea());
		assertEquals("武汉分公司", vo.getBranchName());
		assertEquals("布洛芬缓释胶囊", vo.getMerchandiseName());
		assertEquals("YP0002", vo.getMerchandiseCode());
		// 400 is the packing number of goods 2, reached through the join.
		assertEquals(400, vo.getPackageNumber());
		assertPrice("12.5", vo.getFixPriceVO());
		// Dates come back as yyyy-MM-dd strings in the view object.
		assertEquals("2024-01-01", vo.getBeginDate());
		assertEquals("2024-12-31", vo.getEndDateVO());

		// Lists the goods and fixed price attached to one tactic: here only goods 2 at 12.5.
		List<MerchandiseVO> fixed = priceTacticService.selectMerchandiseFixPriceByID(t.getPriceTacticId());
		assertEquals(1, fixed.size());
		assertEquals(Long.valueOf(2), fixed.get(0).getMerchandiseIdMerVO());
		assertPrice("12.5", fixed.get(0).getFixPriceMerVO());

		MerchandiseVO goods = new MerchandiseVO();
		// A partial name must match exactly one seeded goods item, goods 1.
		goods.setMerchandiseNameMerVO("阿莫西林");
		List<MerchandiseVO> found = priceTacticService.selectMerchandise(goods);
		assertEquals(1, found.size());
		assertEquals("YP0001", found.get(0).getMerchandiseCodeMerVO());
		assertEquals("0.25g*24粒", found.get(0).getMerchandiseSpecMerVO());

		CustomerVO customer = new CustomerVO();
		customer.setCustomerName(cust.getCustName());
		// Looking up by the unique registered name must find only that customer.
		List<CustomerVO> customers = priceTacticService.selectCustmerByConditon(customer);
		assertEquals(1, customers.size());
		assertEquals(cust.getCustId().longValue(), customers.get(0).getCustomerId());
		assertEquals("ZJM" + cust.getCustId(), customers.get(0).getCustomerShortCode());
		assertEquals("药店", customers.get(0).getCustomerTypeName());
		assertEquals("江岸区", customers.get(0).getCustomerAreaName());
	}
}
