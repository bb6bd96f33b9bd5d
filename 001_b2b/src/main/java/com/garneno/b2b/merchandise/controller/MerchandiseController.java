/*
 * Serves a branch's merchandise to a JSP page and to JSON clients. Each handler gets the current
 * branch id from the identity validator and passes it with a Pagination to MerchandiseService, so
 * the results are scoped to that branch. The index and list handlers always load the first ten
 * items; the index handler puts them into the page model, and the list handler returns them as
 * JSON. The search handler reads keyword, page and page size from the request, clamps the paging
 * values, and then chooses between a full listing and a keyword search.
 */
package com.garneno.b2b.merchandise.controller;

import com.garneno.b2b.info.domain.ManufacturerTopic;
import com.garneno.b2b.merchandise.domain.Merchandise;
import com.garneno.b2b.merchandise.service.MerchandiseService;
import com.garneno.b2b.support.security.JztIndentityValidator;
import com.garneno.common.pagination.Pagination;
import com.garneno.common.support.spring.interceptor.ObjectConvertAnno;
import com.garneno.common.support.spring.view.JsonView2;
import com.garneno.common.web.HttpParameterParser;
import com.garneno.platform.util.StringUtils;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/merchandise")
public class MerchandiseController {

	/**
	 * Runs both the branch-wide listing and the keyword search that the handlers delegate to.
	 */
	@Autowired
	private MerchandiseService merchandiseService;

	/**
	 * Supplies the branch id for the current request, which scopes every query in this controller.
	 */
	@Autowired
	private JztIndentityValidator jztIndentityValidator;

	@RequestMapping(value = "/", method = RequestMethod.GET)
	public ModelAndView merchandiseIndex(Map<String, Object> model) {
		// No request parameters are read here, so this page always shows page 1 with ten items.
		Pagination pagination = new Pagination();
		pagination.setPageSize(10);
		pagination.setCurrentPage(1);
		List<Merchandise> merchandises = merchandiseService
				.getAllMerchandise(jztIndentityValidator.currentBranchId(),
						pagination);
		// The JSP reads the list under the key "merchandises".
		model.put("merchandises", merchandises);
		return new ModelAndView("/merchandise/detail.jsp");
	}

	@RequestMapping(value = "/search.htm", method = RequestMethod.GET)
	public ModelAndView merchandiseSelect(
			@ObjectConvertAnno HttpParameterParser httpParser) {
		String keyword = httpParser.getString("keyword");
		Integer page = httpParser.getInteger("page");
		// A missing, zero or negative page falls back to the first page; for example, page=-3
		// becomes 1.
		if (page == null || page <= 0) {
			page = 1;
		}
		Integer pageSize = httpParser.getInteger("page_size");
		// Only sizes from 1 to 50 are kept; for example, page_size=80 becomes 20, while
		// page_size=50 stays 50.
		if (pageSize == null || pageSize > 50 || pageSize <= 0) {
			pageSize = 20;
		}
		// This constructor takes the page size first and the page number second.
		Pagination pagination = new Pagination(pageSize, page);
		List<Merchandise> merchandiseLst = null;
		// A null or empty keyword lists the whole branch; any other keyword goes to the search.
		if (StringUtils.isNullOrEmpty(keyword)) {
			merchandiseLst = merchandiseService.getAllMerchandise(
					jztIndentityValidator.currentBranchId(), pagination);
		} else {
			merchandiseLst = merchandiseService.search(
					jztIndentityValidator.currentBranchId(), keyword,
					pagination);
		}
		// The response is rendered from the list object through JsonView2, not from a JSP name.
		return new ModelAndView(new JsonView2(merchandiseLst));
	}

	@RequestMapping(value = "/list.json")
	public ModelAndView listMerchandise(
			ManufacturerTopic manufacturerTopic) {
		// Like the index page, this always returns page 1 with ten items, whatever parameters
		// arrive.
		Pagination pagination = new Pagination();
		pagination.setPageSize(10);
		pagination.setCurrentPage(1);
		List<Merchandise> merchandises = merchandiseService
				.getAllMerchandise(jztIndentityValidator.currentBranchId(),
						pagination);
		return new ModelAndView(new JsonView2(merchandises));
	}

}
