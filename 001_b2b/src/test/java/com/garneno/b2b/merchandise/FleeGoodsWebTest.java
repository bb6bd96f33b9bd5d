/*
 * Checks the flee-goods pages under /merchandise/fleegoods. save creates a row or updates it by
 * merchandise_fleegoods_id and renders the list again, editpage fills the form, and delete removes
 * the row and shows the list. JUnit 4 builds a new instance for each test, so each test draws its
 * own random merchandise id and finds its own row in the shared list by that id.
 */
package com.garneno.b2b.merchandise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garneno.b2b.WebTestSupport;
import com.garneno.b2b.merchandise.domain.MerchandiseFleeGoods;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

public class FleeGoodsWebTest extends WebTestSupport {

	@Autowired
	private DataSource dataSource;

	/**
	 * Drawn from 100000000 up to but not including 2000000000, which stays within int and is
	 * unlikely to match existing merchandise.
	 */
	private final int merchandiseId = ThreadLocalRandom.current().nextInt(100000000, 2000000000);

	/**
	 * Fails on the wrong view before the model is returned.
	 */
	private Map<String, Object> model(MockHttpServletRequestBuilder request, String view) throws Exception {
		return mvc.perform(request).andExpect(view().name(view)).andReturn().getModelAndView().getModel();
	}

	@SuppressWarnings("unchecked")
	private MerchandiseFleeGoods listed(Map<String, Object> model) {
		for (MerchandiseFleeGoods g : (List<MerchandiseFleeGoods>) model.get("fleegoods")) {
			if (g.getMerchandise_id() == merchandiseId) {
				return g;
			}
		}
		// Null when no listed row carries this test's merchandise id; the delete check relies on
		// this.
		return null;
	}

	/**
	 * Sends every form field as a GET parameter; an empty id creates a row and a given id updates
	 * it. start_date is sent as Date.toString() text and bill_money as a decimal string.
	 */
	private MockHttpServletRequestBuilder save(String id, String billMoney) {
		return get("/merchandise/fleegoods/save").param("merchandise_fleegoods_id", id).param("branch_id", "6")
				.param("merchandise_id", String.valueOf(merchandiseId)).param("is_enable", "true").param("ingoods_sort", "3")
				.param("start_date", new Date().toString()).param("bill_money", billMoney).param("ingoods_number_limit", "false");
	}

	@Test
	public void saveNewWritesTheIdsRowAndSaveWithIdUpdates() throws Exception {
		// The new row gets a generated id, and "1000.5" is stored as the double 1000.5.
		MerchandiseFleeGoods saved = listed(model(save("", "1000.5"), "/merchandise/fleegoods/fleegoods.jsp"));
		assertNotNull(saved.getMerchandise_fleegoods_id());
		assertEquals(Double.valueOf(1000.5), saved.getBill_money());
		assertNotNull(saved.getStart_date());
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// Saving a new row also writes one merchandise_fleegoods_ids row with id_number 1 and
		// id_type 1 for it.
		String ids = "SELECT COUNT(*) FROM merchandise_fleegoods_ids WHERE fleegoods_id = ? AND id_number = 1 AND id_type = 1";
		assertEquals(Integer.valueOf(1), jdbc.queryForObject(ids, Integer.class, saved.getMerchandise_fleegoods_id()));

		MerchandiseFleeGoods updated = listed(model(save(saved.getMerchandise_fleegoods_id().toString(), "2000"),
				"/merchandise/fleegoods/fleegoods.jsp"));
		assertEquals(saved.getMerchandise_fleegoods_id(), updated.getMerchandise_fleegoods_id());
		assertEquals(Double.valueOf(2000), updated.getBill_money());
		// The update keeps a single row for this merchandise, and the ids row is not duplicated
		// either.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT COUNT(*) FROM merchandise_fleegoods WHERE merchandise_id = ?",
				Integer.class, merchandiseId));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject(ids, Integer.class, saved.getMerchandise_fleegoods_id()));
		// Deletes this test's flee-goods row directly from the table.
		jdbc.update("DELETE FROM merchandise_fleegoods WHERE merchandise_id = ?", merchandiseId);
	}

	@Test
	public void listEditPageAndDelete() throws Exception {
		// Without an id the edit page has no fleegood, but it does carry a date.
		Map<String, Object> empty = model(get("/merchandise/fleegoods/editpage.htm"), "/merchandise/fleegoods/edit.jsp");
		assertFalse(empty.containsKey("fleegood"));
		assertNotNull(empty.get("date"));
		Integer id = listed(model(save("", "10"), "/merchandise/fleegoods/fleegoods.jsp")).getMerchandise_fleegoods_id();
		assertEquals(id, listed(model(get("/merchandise/fleegoods/"), "/merchandise/fleegoods/fleegoods.jsp")).getMerchandise_fleegoods_id());

		MerchandiseFleeGoods filled = (MerchandiseFleeGoods) model(get("/merchandise/fleegoods/editpage.htm").param("id", id.toString()),
				"/merchandise/fleegoods/edit.jsp").get("fleegood");
		assertEquals(Integer.valueOf(merchandiseId), filled.getMerchandise_id());
		assertEquals(Boolean.TRUE, filled.getIs_enable());

		// After delete the list no longer holds the row, so listed returns null.
		assertNull(listed(model(get("/merchandise/fleegoods/delete.htm").param("id", id.toString()), "/merchandise/fleegoods/fleegoods.jsp")));
	}
}
