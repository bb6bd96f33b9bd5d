/*
 * Backs the admin page for the SMS platform link, stored as a single BasicParam of type 2 through
 * SmsPlatformService. The GET index handler loads the type-2 values as a String map and renders
 * the JSP with them as model attributes. update.json wraps the submitted link in one param and
 * passes it to the service. It answers with a JsonView success flag and message.
 */
package com.garneno.b2b.info.contorller;

import com.garneno.b2b.basic.domain.BasicParam;
import com.garneno.b2b.info.service.SmsPlatformService;
import com.garneno.common.support.spring.vaildator.ParamValidator;
import com.garneno.common.support.spring.vaildator.ParamValidators;
import com.garneno.common.support.spring.vaildator.ResultType;
import com.garneno.common.support.spring.view.JsonView;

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

/**
 * 短信平台链接 controller
 *
 */
@Controller
@RequestMapping(value="/admin/info/smsPlatform")
public class smsPlatformController {
    private static final Logger log = LoggerFactory.getLogger(ManufacturerTopicController.class);

    @Autowired
    private SmsPlatformService smsPlatformService;

    /**
     * Type 2 keeps this link apart from the type-1 SEO rows held in the same BasicParam structure;
     * index and update both rely on it matching.
     */
    private static final int SMS_PLATFORM_TYPE = 2; //短信平台类型

    /**
     * smsPlatformIndex:(短信平台链接界面). <br/>
     */
    @RequestMapping(value="/index.htm",method=RequestMethod.GET)
    public ModelAndView smsPlatformIndex(HttpServletRequest request){
        Map<String,String> paramMap = smsPlatformService.getSmsPlatformParam(SMS_PLATFORM_TYPE);
        return new ModelAndView("/admin/info/smsPlatform/index.jsp", paramMap);
    }


    /**
     * updateLink:(保存短信平台链接). <br/>
     *
     * @param link 短信平台链接
     */
    @ParamValidators(resultType=ResultType.MODE,value={
            @ParamValidator(param="link",paramName="短信平台链接",required=true,length={0,300})
    })
    @RequestMapping("/update.json")
    public ModelAndView updateLink(@RequestParam(required = false, value = "link", defaultValue = "")String link){
        try{
            // Only the key "link" is written; the declared limit is required and at most 300
            // characters, and an absent parameter binds as "".
            BasicParam basicParam = new BasicParam();
            basicParam.setType(SMS_PLATFORM_TYPE);
            basicParam.setKey("link");
            basicParam.setValue(link);
            smsPlatformService.updateSmsPlatformParam(basicParam);
            return new ModelAndView(new JsonView(true,"已修改成功"));
        }catch(Exception e){
            // Failures are logged and reported as a failed JsonView with the exception message, so
            // the client always receives JSON.
            log.error("error",e);
            return new ModelAndView(new JsonView(false,e.getMessage()));
        }
    }


}
