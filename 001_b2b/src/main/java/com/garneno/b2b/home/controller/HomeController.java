/*
 * Spring MVC controller that renders the home page and the header and footer fragments from the
 * current branch id and principal held by the identity validator. The home page redirects to
 * branch selection when the branch id is empty or matches no branch. The fragments never redirect:
 * they leave out the branch when it is missing, and they add the customer view when the principal
 * has user type 2.
 */
package com.garneno.b2b.home.controller;

import com.garneno.b2b.basic.domain.Branch;
import com.garneno.b2b.basic.domain.UserAgent;
import com.garneno.b2b.basic.service.BranchService;
import com.garneno.b2b.cust.service.CustMainService;
import com.garneno.b2b.support.security.JztIndentityValidator;
import com.garneno.platform.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.view.RedirectView;

@Controller
@RequestMapping(value = "/")
public class HomeController {
	
	@Autowired
	CustMainService custMainService;
	@Autowired
	BranchService branchService;
	@Autowired
	JztIndentityValidator  jztIndentityValidator;
	
	@RequestMapping(value = { "", "/", "/index.htm" }, method = RequestMethod.GET)
	public ModelAndView index() {
		String branchId = jztIndentityValidator.currentBranchId();
		if (StringUtils.isNullOrEmpty(branchId)) {
			// With a RedirectView, Spring by default appends model attributes to the URL, so this
			// redirect carries from=/ as a query parameter.
			return new ModelAndView(new RedirectView("/user/choose_branch.htm"), "from", "/");
		}
		Branch branch = branchService.getById(branchId);
		// A branch id that is present but matches no stored branch also sends the user to branch
		// selection.
		if (branch == null) {
			return new ModelAndView(new RedirectView("/user/choose_branch.htm"), "from", "/");
		}
		Map<String, Object> model = new HashMap<String, Object>();
		model.put("branch", branch);
		model.put("user", jztIndentityValidator.currentPrincipal());
		return new ModelAndView("/index.jsp", model);
	}
	
	/**
	 * 头部片段
	 * @return
	 */
	@RequestMapping(value = { "/top.htm" }, method = RequestMethod.GET)
	public ModelAndView SectionTop() { 
		Map<String, Object> model = new HashMap<String, Object>();
		String branchId = jztIndentityValidator.currentBranchId();
		// Unlike index, an empty branch id does not redirect; the "branch" key is simply left out
		// of the model.
		if (!StringUtils.isNullOrEmpty(branchId)) {
			model.put("branch", branchService.getById(branchId));
		}
		
		// The cast throws ClassCastException if the principal is anything other than a UserAgent
		// or null.
		UserAgent userAgent = (UserAgent)jztIndentityValidator.currentPrincipal();
        model.put("user",userAgent);

        // A null user type would throw here; type 2 is the type registe gives customer accounts,
        // and only those load the customer view.
        if (userAgent!=null && userAgent.getUserType().intValue() == 2) {
			model.put("cust",custMainService.getCustMainVO(userAgent.getCustId()));
		}

		return new ModelAndView("/top.jsp", model);
	}
	/**
	 * 头部片段
	 * @return
	 */
	@RequestMapping(value = { "/top.htm" }, method = RequestMethod.POST)
	public ModelAndView SectionTopPOST() { 
		// Lets POST requests get exactly the same header model and view as GET.
		return SectionTop();
	}
	/**
	 * 底部片段
	 */
	@RequestMapping(value = { "/buttom.htm" }, method = RequestMethod.GET)
	public ModelAndView SectionBottom() { 
		Map<String, Object> model = new HashMap<String, Object>();
		String branchId = jztIndentityValidator.currentBranchId();
		if (!StringUtils.isNullOrEmpty(branchId)) {
			model.put("branch", branchService.getById(branchId));
		}
		
		UserAgent userAgent = (UserAgent)jztIndentityValidator.currentPrincipal();
        model.put("user",userAgent);

        // Same rule as the header: only type 2 accounts load the customer view, by the account's
        // cust id.
        if (userAgent!=null && userAgent.getUserType().intValue() == 2) {
			model.put("cust",custMainService.getCustMainVO(userAgent.getCustId()));
		}

		return new ModelAndView("/buttom.jsp", model);
	}
	
	

	
	

}
