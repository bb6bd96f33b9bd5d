/*
 * Admin JSON endpoints that list, approve, reply to and delete CustService records through
 * CustServiceService. The list endpoint counts the matching records first and builds the page
 * object from that count, the page number, the page size and the filter. Each write endpoint
 * catches any exception, logs it and returns a failure JSON with the exception's message;
 * otherwise it returns success with fixed text.
 */
package com.garneno.b2b.info.contorller;

import com.garneno.b2b.info.domain.CustService;
import com.garneno.b2b.info.service.CustServiceService;
import com.garneno.b2b.info.vo.CustServicePageVO;
import com.garneno.b2b.info.vo.CustServiceVO;
import com.garneno.common.support.spring.vaildator.ParamValidator;
import com.garneno.common.support.spring.vaildator.ParamValidators;
import com.garneno.common.support.spring.vaildator.ResultType;
import com.garneno.common.support.spring.view.JsonView;
import com.garneno.common.support.spring.view.JsonView2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/admin/info/custService")
public class CustServiceController {
	/**
	 * The logger is created from ManufacturerTopicController's class, so entries from this
	 * controller appear under that logger name.
	 */
	private static final Logger log = LoggerFactory.getLogger(ManufacturerTopicController.class);
	@Autowired
	private CustServiceService custServiceService;

	@RequestMapping(value = "/index.htm", method = RequestMethod.GET)
	public ModelAndView custServiceIndex(HttpServletRequest request) {
		return new ModelAndView("/admin/info/custService/index.jsp");
	}

	@RequestMapping(value = "/list.json")
	public ModelAndView listCustService(CustService custService,
			@RequestParam(required=false,value="page",defaultValue="")int page,
			@RequestParam(required=false,value="rows",defaultValue="")int rows) {
		Map<String, Object> model = new HashMap<String, Object>();
		// The count is taken before the page query because the page object is built from it; the
		// JSON returns it as "total" next to the page's "rows".
		int count = custServiceService.countCustService(custService);
		CustServicePageVO custServicePageVO = new CustServicePageVO(count, page, rows, custService);
		List<CustServiceVO> custServiceList = custServiceService.listCustService(custServicePageVO);
		model.put("total", count);
		model.put("rows", custServiceList);
		return new ModelAndView(new JsonView2(model));
	}
	
	/**
	 * The id parameter must be present before approval runs.
	 */
	@ParamValidators(resultType = ResultType.MODE, value={
			@ParamValidator(param = "id", paramName = "投诉咨询信息ID", required = true)
			
	})
	@RequestMapping(value = "/approval.json",method = RequestMethod.GET)
	public ModelAndView approvalCustService(CustService custService) {
		// Any failure from approval turns into a failure JSON carrying the exception message;
		// nothing is rethrown to the caller.
		try{
			custServiceService.approval(custService);
		}catch(Exception e){
			log.error("error", e);
			return new ModelAndView(new JsonView(false, e.getMessage()));
		}
		return new ModelAndView(new JsonView(true, "审批发布成功")); 
	}
	
	@RequestMapping(value = "/delete.json",method = RequestMethod.GET)
	public ModelAndView deleteCustService(Long id) {
		try{
			// A missing id skips the delete but still reports success.
			if (id != null) {
				custServiceService.deleteByPrimaryKey(id);
			}
		}catch(Exception e){
			log.error("error", e);
			return new ModelAndView(new JsonView(false, e.getMessage()));
		}
		return new ModelAndView(new JsonView(true, "删除成功")); 
	}
	
	/**
	 * The id must be present and no longer than 50 characters.
	 */
	@ParamValidators(resultType = ResultType.MODE, value = { 
			@ParamValidator(param = "id", paramName = "信息ID", required = true, length = {
					0, 50 }) })
	@RequestMapping("/reply.json")
	public ModelAndView replyCustService(CustService custService) {
		try{
			// The reply is stored through the service; an exception becomes a failure JSON, just
			// as in approval.
			custServiceService.replyCustService(custService);
		}catch(Exception e){
			log.error("error", e);
			return new ModelAndView(new JsonView(false, e.getMessage()));
		}
		
		return new ModelAndView(new JsonView(true, "已修改成功"));
	}
	

	

}
