/*
 * Drives the list, edit, save and delete pages for fleegoods records, passing every read and write
 * through MerchandiseFleeGoodsService. The list, save and delete handlers each end by reloading
 * all records into the model key "fleegoods" and rendering the same list JSP. The page therefore
 * shows the state left by the last change. The edit handler renders a form that is filled in only
 * when an id is supplied.
 */
package com.garneno.b2b.merchandise.controller;

import com.garneno.b2b.merchandise.domain.MerchandiseFleeGoods;
import com.garneno.b2b.merchandise.service.MerchandiseFleeGoodsService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/merchandise/fleegoods")
public class MerchandiseFleeGoodsController {
	@Autowired
	private MerchandiseFleeGoodsService fleeGoodsService;

	@RequestMapping(value = "/", method = RequestMethod.GET)
	public ModelAndView fleegoodsIndex(Map<String, Object> model) {
		List<MerchandiseFleeGoods> fleegoods = fleeGoodsService.getAllFleeGoodss();
		model.put("fleegoods", fleegoods);
		return new ModelAndView("/merchandise/fleegoods/fleegoods.jsp");
	}

	@RequestMapping(value = "/editpage.htm", method = RequestMethod.GET)
	public ModelAndView editpage(Map<String, Object> model, Integer id) {
		// Without an id the form opens empty, ready for a new record.
		if (id != null) {
			MerchandiseFleeGoods fleegood = fleeGoodsService.getFleeGoodsById(id);
			model.put("fleegood", fleegood);
		}
		// The current date is always put in the model, whether the form is new or filled in.
		model.put("date", new Date());
		return new ModelAndView("/merchandise/fleegoods/edit.jsp");
	}

	@RequestMapping(value = "/save", method = RequestMethod.GET)
	public ModelAndView saveFleeGoodsPage(Map<String, Object> model,
			MerchandiseFleeGoods fleegoods) {

		// A null key means the bound record has not been stored yet, so it is inserted; any other
		// key updates that row.
		if (fleegoods.getMerchandise_fleegoods_id() == null) {
			fleeGoodsService.saveFleedGoods(fleegoods);
		} else {
			fleeGoodsService.updateFleedGoods(fleegoods);
		}
		// The list is read after the write so that it includes the saved record.
		List<MerchandiseFleeGoods> fleegoodslist = fleeGoodsService.getAllFleeGoodss();
		model.put("fleegoods", fleegoodslist);
		return new ModelAndView("/merchandise/fleegoods/fleegoods.jsp");
	}

	@RequestMapping(value = "/delete.htm", method = RequestMethod.GET)
	public ModelAndView deleteFleeGoods(Map<String, Object> model, Integer id) {
		// A missing id skips the delete but still renders the list.
		if (id != null)
			fleeGoodsService.deleteFleedGood(id);
		List<MerchandiseFleeGoods> fleegoodslist = fleeGoodsService.getAllFleeGoodss();
		model.put("fleegoods", fleegoodslist);
		return new ModelAndView("/merchandise/fleegoods/fleegoods.jsp");
	}
}
