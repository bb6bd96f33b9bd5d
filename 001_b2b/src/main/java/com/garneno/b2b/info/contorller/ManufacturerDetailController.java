/*
 * Admin endpoint that returns, as JSON, the merchandise attached to one manufacturer topic, using
 * the topicId bound from the request into a ManufacturerTopic.
 */
package com.garneno.b2b.info.contorller;

import com.garneno.b2b.info.domain.ManufacturerTopic;
import com.garneno.b2b.info.service.ManufacturerDetailService;
import com.garneno.b2b.info.vo.ManufacturerDetailMerchandiseVO;
import com.garneno.common.support.spring.view.JsonView2;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/admin/info/manufacturerDetail")
public class ManufacturerDetailController {
	/**
	 * Named from ManufacturerTopicController's class, so any entries would appear under that
	 * logger name.
	 */
	private static final Logger log = LoggerFactory.getLogger(ManufacturerTopicController.class);
	@Autowired
	private ManufacturerDetailService manufacturerDetailService;
	
	@RequestMapping("/list.json")
	public ModelAndView listMerchandise(ManufacturerTopic manufacturerTopic){
		// A null topicId is passed straight to the service; the bare list is serialized with no
		// total or rows wrapper, unlike the paged list endpoints.
		List<ManufacturerDetailMerchandiseVO> list = manufacturerDetailService.selectMerchandiseByTopicId(manufacturerTopic.getTopicId());
		return new ModelAndView(new JsonView2(list));
	}
	
}
