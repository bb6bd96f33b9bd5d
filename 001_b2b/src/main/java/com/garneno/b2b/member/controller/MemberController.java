/*
 * Serves the member area's entry page and its resource tree as JSON. Both handlers read the
 * signed-in identity from the validator. The index page needs a current branch id and sends the
 * user to a branch chooser when there is none. The resource call casts the principal to UserAgent
 * before it fetches the resource hierarchy.
 */
package com.garneno.b2b.member.controller;

import com.garneno.b2b.basic.domain.UserAgent;
import com.garneno.b2b.basic.service.BranchService;
import com.garneno.b2b.support.security.JztIndentityValidator;
import com.garneno.common.support.spring.view.JsonView2;
import com.garneno.platform.util.StringUtils;
import com.garneno.security.domain.Resource;
import com.garneno.security.service.ResourceService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 会员系统基础控制器
 */
@Controller
@RequestMapping("/member")
public class MemberController {
    private static final Logger log = LoggerFactory.getLogger(MemberController.class);
    @Autowired
    private ResourceService resourcesService;
	@Autowired
	BranchService branchService;
	@Autowired
	JztIndentityValidator jztIndentityValidator;

	@RequestMapping(value = { "", "/", "/index.htm" }, method = RequestMethod.GET)
	public ModelAndView index() {
		// A null or empty branch id means no branch has been chosen, so the chooser view is
		// returned before any lookup.
		String branchId = jztIndentityValidator.currentBranchId();

		if (StringUtils.isNullOrEmpty(branchId)) {
			return new ModelAndView("/user/choose_branch.htm");
		}

		// The member page receives the branch record under "branch" and the current principal
		// under "user".
		Map<String, Object> model = new HashMap<String, Object>();
		model.put("branch", branchService.getById(branchId));
		model.put("user", jztIndentityValidator.currentPrincipal());

		return new ModelAndView("/member/index.jsp", model);
	}

    @RequestMapping(value = "/get_resources.json", method = RequestMethod.GET)
    public ModelAndView getResource() {
        // These two lines sit outside the try, so only failures from the resource lookup become
        // the JSON error reply below.
        UserAgent userAgent = (UserAgent) jztIndentityValidator.currentPrincipal();
        branchService.getById(userAgent.getBranchId());
        try {
            Collection<Resource> listResources = resourcesService.getAllResourceHierarchy(2);
            return new ModelAndView(new JsonView2(listResources));
        } catch (Exception e) {
            // Any exception is logged and reported as a false result carrying the exception's own
            // message.
            log.error("error", e);
            return new ModelAndView(new JsonView2(false, e.getMessage()));
        }
    }
}
