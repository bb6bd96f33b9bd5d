/*
 * Serves JSON endpoints under /basic for the signed-in user: the principal with its branch, the
 * branch's customer area tree, and every branch as combo-box items. Each handler resolves data
 * through the identity validator and the branch and area services, wraps the result in a JSON
 * view, and turns any exception into a failure JSON view carrying the exception message.
 */
package com.garneno.b2b.basic.controller;

import com.garneno.b2b.basic.domain.Area;
import com.garneno.b2b.basic.domain.Branch;
import com.garneno.b2b.basic.service.AreaService;
import com.garneno.b2b.basic.service.BranchService;
import com.garneno.b2b.basic.service.UserService;
import com.garneno.b2b.support.easyui.ComboItem;
import com.garneno.b2b.support.easyui.EasyUIUtils;
import com.garneno.b2b.support.security.JztIndentityValidator;
import com.garneno.common.support.spring.view.JsonView;
import com.garneno.common.support.spring.view.JsonView2;
import com.garneno.platform.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/basic")
public class BasicController
{
	private static final Logger log = LoggerFactory.getLogger(BasicController.class);

	@Autowired
	private UserService userService;

	@Autowired
	private JztIndentityValidator jztIndentityValidator;

	@Autowired
	private BranchService branchService;

	@Autowired
	private AreaService areaService;

	/**
	 * 获取用户信息
	 * 
	 * @return
	 */
	@RequestMapping(value = "/principal.json", method = RequestMethod.GET)
	public ModelAndView getUser()
	{
		try
		{
			Map<String, Object> model = new HashMap<String, Object>();

			// Principal and branch are looked up separately; when the current branch id is empty
			// or unknown, getById returns null and "branch" is null in the model rather than an
			// error.
			model.put("user", jztIndentityValidator.currentPrincipal());

			model.put("branch", branchService.getById(jztIndentityValidator.currentBranchId()));

			return new ModelAndView(new JsonView(model));
		}
		catch (Exception e)
		{
			return new ModelAndView(new JsonView(false, e.getMessage()));
		}
	}

	@RequestMapping("/cust_area.json")
	public ModelAndView getCustAreaList(String level) {

		try {
			// -1 is the default depth; getAreaHierarchy applies a level limit only when maxLevel
			// is greater than 0, so -1 means the whole tree.
			int maxLevel = -1;
			try {
				// A missing or non-numeric level is swallowed and leaves -1; for example, "2"
				// drops child areas whose level type is above 2, together with everything beneath
				// them.
				maxLevel = Integer.parseInt(level);
			} catch (Exception e) {
			}
			// If no branch is found, branch is null and the next line throws NullPointerException,
			// which the outer catch reports as a failure view.
			Branch branch = branchService.getById(jztIndentityValidator.currentBranchId());
			Collection<Area> areaLst = new ArrayList<Area>();
			if (!StringUtils.isNullOrEmpty(branch.getCustAreaList())) {
				// custAreaList holds comma-separated area ids, so "A,B" asks for two root trees;
				// ids with no cached area are left out of the result.
				areaLst = areaService.getAreaHierarchy(Arrays.asList(branch.getCustAreaList().split(",")), maxLevel);
			}
			Object model = EasyUIUtils.convertTreeFromHierarchyArea(areaLst);
			return new ModelAndView(new JsonView2(model));
		} catch (Exception e) {
			return new ModelAndView(new JsonView(false, e.getMessage()));
		}
	}

	@RequestMapping("/get_combo_branch.json")
	public ModelAndView getComboBranch() {
		try {
			List<Branch> branchLst = branchService.getAllBranches();

			List<ComboItem> model = new ArrayList<ComboItem>();
			// One combo item per branch, with the branch id as value and the name as label, in the
			// order selectAll returns them.
			for (Branch branch : branchLst) {
				ComboItem comboItem = new ComboItem();
				comboItem.setId(branch.getBranchId());
				comboItem.setText(branch.getName());
				model.add(comboItem);
			}

			return new ModelAndView(new JsonView2(model));
		} catch (Exception e) {
			return new ModelAndView(new JsonView(false, e.getMessage()));
		}
	}
}
