/*
 * Backs the admin page for SEO settings by reading and writing generic BasicParam rows of type 1
 * through SeoSpreadService. The GET index handler asks the service for the type-1 values as a
 * String map and renders the JSP with that map as its model. The update handler packs title,
 * keywords and description into three type-1 params and passes them to the service in one call. It
 * then answers with a JsonView that carries a success flag and a message.
 */
package com.garneno.b2b.info.contorller;

import com.garneno.b2b.basic.domain.BasicParam;
import com.garneno.b2b.info.service.SeoSpreadService;
import com.garneno.common.support.spring.vaildator.ParamValidator;
import com.garneno.common.support.spring.vaildator.ParamValidators;
import com.garneno.common.support.spring.vaildator.ResultType;
import com.garneno.common.support.spring.view.JsonView;

import java.util.ArrayList;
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

/**
 * seo 推广controller
 *
 */
@Controller
@RequestMapping(value="/admin/info/seoSpread")
public class SeoSpreadController {
    private static final Logger log = LoggerFactory.getLogger(ManufacturerTopicController.class);

    @Autowired
    private SeoSpreadService seoSpreadService;

    /**
     * Both handlers use this type, so the index page reads back the same group of rows that
     * update.json writes.
     */
    private static final int SEO_PARAM_TYPE = 1; //seo参数类型


    /**
     * seoPreadIndex:(SeoSpread列表界面). <br/>
     */
    @RequestMapping(value="/index.htm",method=RequestMethod.GET)
    public ModelAndView seoPreadIndex(HttpServletRequest request){
        // Each entry of the returned map becomes a model attribute named by its key, which is how
        // the JSP sees the stored values.
        Map<String,String> paramMap = seoSpreadService.getSeoParam(SEO_PARAM_TYPE);
        return new ModelAndView("/admin/info/seoSpread/index.jsp", paramMap);
    }



    /**
     * updateSeoParam:(保存seo配置). <br/>
     *
     * @param title 头部标题
     * @param keywords 关键字
     * @param description 描述
     */
    @ParamValidators(resultType=ResultType.MODE,value={
            @ParamValidator(param="title",paramName="头部标题",required=true,length={0,30}),
            @ParamValidator(param="keywords",paramName="关键字",length={0,50}),
            @ParamValidator(param="description",paramName="描述",length={0,110})
    })
    @RequestMapping("/update.json")
    public ModelAndView updateSeoParam(@RequestParam(required = false, value = "title", defaultValue = "")String title,
                                       @RequestParam(required = false, value = "keywords", defaultValue = "")String keywords,
                                       @RequestParam(required = false, value = "description", defaultValue = "")String description){
        // The declared limits are: title required, at most 30 characters; keywords at most 50;
        // description at most 110. Missing request parameters bind as "" because of defaultValue,
        // so setValue gets an empty string rather than null from the request.
        try{
            // All three keys go into one list, so the service gets the whole set at once; e.g.
            // title "Shop" with no other fields yields three type-1 params: title "Shop", keywords
            // "" and description "".
            List<BasicParam> paramList = new ArrayList<BasicParam>();
            BasicParam param = new BasicParam();
            param.setType(SEO_PARAM_TYPE);
            param.setKey("title");
            param.setValue(title);
            paramList.add(param);
            // A fresh instance is needed for each key; reusing the first object would leave the
            // list holding one object three times, carrying only the last key and value.
            param = new BasicParam();
            param.setType(SEO_PARAM_TYPE);
            param.setKey("keywords");
            param.setValue(keywords);
            paramList.add(param);
            param = new BasicParam();
            param.setType(SEO_PARAM_TYPE);
            param.setKey("description");
            param.setValue(description);
            paramList.add(param);
            seoSpreadService.updateSeoParam(paramList);
            return new ModelAndView(new JsonView(true,"已修改成功"));
        }catch(Exception e){
            // Any exception from building the list or from the service is logged and turned into a
            // failed JsonView carrying its message (which may be null), so the caller gets JSON
            // instead of an error page.
            log.error("error",e);
            return new ModelAndView(new JsonView(false,e.getMessage()));
        }
    }


}
