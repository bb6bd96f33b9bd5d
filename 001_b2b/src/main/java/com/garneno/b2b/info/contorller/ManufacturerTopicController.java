/*
 * Admin controller for manufacturer topics: an index page, a paged JSON list, create, update and
 * delete. The index builds an absolute view link from the request, and the list counts first, then
 * fetches the page built from that count. Create uploads the picture from a multipart field before
 * inserting, and update first checks that the topic exists, then either uploads a new picture or
 * keeps the stored one. Each write endpoint catches any exception, logs it and returns a failure
 * JSON with its message.
 */
package com.garneno.b2b.info.contorller;

import com.garneno.b2b.info.domain.ManufacturerTopic;
import com.garneno.b2b.info.service.ManufacturerTopicService;
import com.garneno.b2b.info.vo.ManufacturerTopicPageVO;
import com.garneno.common.support.spring.vaildator.ParamValidator;
import com.garneno.common.support.spring.vaildator.ParamValidators;
import com.garneno.common.support.spring.vaildator.ResultType;
import com.garneno.common.support.spring.view.JsonView;
import com.garneno.common.support.spring.view.JsonView2;
import com.garneno.platform.util.StringUtils;
import com.garneno.platform.web.FileUploadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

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
@RequestMapping("/admin/info/manufacturerTopic")
public class ManufacturerTopicController {
	/**
	 * Name of the multipart field that both create and update read the picture from.
	 */
	private static final String PARAM_NAME = "uploadUrlFile";
	/**
	 * Appended to the request's scheme, host and port to give the index page an absolute link to
	 * the topic view.
	 */
	private static final String TOPIC_VIEW_URL = "/admin/info/manufacturerTopic/view.htm";
	private static final Logger log = LoggerFactory
			.getLogger(ManufacturerTopicController.class);
	@Autowired
	private ManufacturerTopicService manufacturerTopicService;

	@RequestMapping(value = "/index.htm", method = RequestMethod.GET)
	public ModelAndView ManufacturerTopicIndex(HttpServletRequest request) {
		Map<String, Object> model = new HashMap<String, Object>();
		// The port is always written out, even when it is the scheme's default such as 80 or 443.
		String basePath = request.getScheme() + "://" + request.getServerName()
				+ ":" + request.getServerPort();
		model.put("viewUrl", basePath+TOPIC_VIEW_URL);
		return new ModelAndView("/admin/info/manufacturerTopic/index.jsp", model);
	}

	@RequestMapping(value = "/list.json")
	public ModelAndView listManufacturerTopic(ManufacturerTopic manufacturerTopic,
			@RequestParam(required = false, value = "page", defaultValue = "") int page,
			@RequestParam(required = false, value = "rows", defaultValue = "") int rows) {
		Map<String, Object> model = new HashMap<String, Object>();
		// Counting first lets the page object compute its bounds from the total, which is also
		// returned as "total".
		int count = manufacturerTopicService.countManufacturerTopic(manufacturerTopic);
		ManufacturerTopicPageVO manufacturerTopicPageVO = new ManufacturerTopicPageVO(
				count, page, rows, manufacturerTopic);
		List<ManufacturerTopic> manufacturerTopicList = manufacturerTopicService.getAllManufactureTopic(manufacturerTopicPageVO);
		model.put("total", count);
		model.put("rows", manufacturerTopicList);
		return new ModelAndView(new JsonView2(model));
	}

	/**
	 * All three fields are required: the name must be 1 to 40 characters, the scope at most 40 and
	 * the description at most 4000.
	 */
	@ParamValidators(resultType = ResultType.MODE, value = { 
			@ParamValidator(param = "manufacturerName", paramName = "登录帐号", required = true, length = {
					1, 40 }), 
			@ParamValidator(param = "bussinessScope", paramName = "登录密码", required = true, length = {
					0, 40 }),
			@ParamValidator(param = "description", paramName = "登录密码2", required = true, length = {
					0, 4000 }) })
	@RequestMapping("/create.json")
	public ModelAndView addManufacturerTopic(HttpServletRequest request,ManufacturerTopic manufacturerTopic) {
		try {
			// The upload runs before the insert, so if it throws, no topic row is created.
			String url = FileUploadUtils.uploadImage(request, PARAM_NAME, false);
			manufacturerTopic.setPicUrl(url);
			manufacturerTopicService.insertManufactureTopic(manufacturerTopic);
		} catch (Exception e) {
			log.error("error", e);
			return new ModelAndView(new JsonView(false, e.getMessage()));
		}

		return new ModelAndView(new JsonView(true, "已创建成功"));
	}

	@ParamValidators(resultType = ResultType.MODE, value = { 
			@ParamValidator(param = "topicId", paramName = "专题ID", required = true, length = {
							1, 40 }),
			@ParamValidator(param = "manufacturerName", paramName = "登录帐号", required = true, length = {
					1, 40 }), 
			@ParamValidator(param = "bussinessScope", paramName = "登录密码", required = true, length = {
					0, 40 }),
			@ParamValidator(param = "description", paramName = "登录密码2", required = true, length = {
					0, 4000 }) })
	@RequestMapping("/update.json")
	public ModelAndView updateManufacturerTopic(HttpServletRequest request,ManufacturerTopic manufacturerTopic,
			@RequestParam(required = false, value = "flagUpdatePic", defaultValue = "") String flagUpdatePic) {
		try {
			String errMsg = "";
			// The stored topic is needed both for the existence check and, when no new picture is
			// sent, for its current picUrl.
			ManufacturerTopic topicExist = manufacturerTopicService.selectByPrimaryKey(manufacturerTopic.getTopicId());
			// Objects.equals compares the ids safely when either is null; a missing row or a row
			// whose id differs from the request's id counts as not found.
			if(topicExist==null||(topicExist!=null&&!Objects.equals(topicExist.getTopicId(), manufacturerTopic.getTopicId()))){
				errMsg += "该数据不存在!\r\n";
			}
			// errMsg is non-empty only in the not-found case, which returns failure before any
			// upload or write.
			if (!StringUtils.isNullOrEmpty(errMsg)) {
				return new ModelAndView(new JsonView(false, errMsg));
			}
			// Only the value "1" uploads a new picture; any other value, including the empty
			// default, keeps the stored one.
			if (flagUpdatePic != null && flagUpdatePic.equals("1")) {
				String url = FileUploadUtils.uploadImage(request, PARAM_NAME, false);
				manufacturerTopic.setPicUrl(url);
			}else{
				// Without this copy, the topic bound from the request would carry no picture URL
				// into the update.
				manufacturerTopic.setPicUrl(topicExist.getPicUrl());
			}
			
			// The update writes the bound topic, with picUrl already set by one of the two
			// branches above.
			manufacturerTopicService.updateByPrimaryKey(manufacturerTopic);
		} catch (Exception e) {
			log.error("error", e);
			return new ModelAndView(new JsonView(false, e.getMessage()));
		}

		return new ModelAndView(new JsonView(true, "已修改成功"));
	}
	
	/**
	 * A missing topicId returns success with nothing removed.
	 */
	@RequestMapping(value = "/delete.json",method = RequestMethod.GET)
	public ModelAndView deleteManufacturerTopic(Long topicId) {
		try {
			if (topicId != null) {
				manufacturerTopicService.deleteByPrimaryKey(topicId);
			}
		} catch (Exception e) {
			// A failed delete is logged and reported as failure with the exception's message.
			log.error("error", e);
			return new ModelAndView(new JsonView(false, e.getMessage()));
		}

		return new ModelAndView(new JsonView(true, "已删除成功"));
	}

}
