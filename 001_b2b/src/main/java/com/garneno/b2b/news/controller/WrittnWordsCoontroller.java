/*
 * Admin CMS endpoints for rich-text entries: a page view, a JSON list, a save that updates or
 * inserts, and a delete that replies with plain text. Unlike the news-item controller, the list is
 * serialized wholesale from the beans rather than field by field. No date binder is registered
 * here, so Date parameters fall back to the default binding.
 */
package com.garneno.b2b.news.controller;

import com.garneno.b2b.news.domain.WrittnWords;
import com.garneno.b2b.news.service.WrittnWordsService;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

/**
 * 系统CMS--- 富文本(发布的信息)
 */
@Controller
@RequestMapping("/admin/news")
public class WrittnWordsCoontroller {

    @Autowired
    private WrittnWordsService writtnWordsService;

    @RequestMapping("/newsinfo.htm")
    public String newsIndex(){
        // Returns the JSP view path for the CMS page without adding model data.
        return "/admin/newsinfo.jsp";
    }



    /**
     * 获取CMS列表
     * @param response
     * @param wri
     */
    @RequestMapping("/newslist.htm")
    public void newslist(HttpServletResponse response, HttpServletRequest request, HttpSession session, WrittnWords wri){
        List<WrittnWords> wList = writtnWordsService.listPageWrittnWords(wri);
        // fromObject turns every bean getter into a JSON property. Adding a getter to WrittnWords
        // therefore changes the output, and dates and nested objects follow json-lib's default
        // conversion rather than a chosen format.
        JSONArray arr =JSONArray.fromObject(wList);
        // The encoding must be set before getWriter is called, or UTF-8 text may be written in the
        // container's default charset.
        response.setCharacterEncoding("utf-8");
        try {
            PrintWriter out = response.getWriter();
            out.write(arr.toString());
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存和修改
     * @return
     */
    @RequestMapping(value = "/save",method = RequestMethod.POST)
    public ModelAndView saveWrittn(WrittnWords wri){
        ModelAndView mv = new ModelAndView();
        // A non-null twwId selects update, whose result is not checked, so it always reports
        // "success".
        if(wri.getTwwId()!= null){
            writtnWordsService.updateWrittn(wri);
            mv.addObject("msg","success");
        }else {
            // Insert reports "failed" only when the returned count is 0 or less.
            if(writtnWordsService.insertWrittn(wri) > 0){
                mv.addObject("msg","success");
            }else {
                mv.addObject("msg","failed");
            }
        }
        // Both paths share the save result view; only msg tells them apart.
        mv.setViewName("/admin/save_result.jsp");
        return mv;
    }

    //删除
    @RequestMapping("/del")
    public void delete(WrittnWords wri, PrintWriter out){
        // out is the response writer supplied by Spring MVC. "success" is written only if
        // delWrittn returns normally, and no charset is set before the write.
        writtnWordsService.delWrittn(wri);
        out.write("success");
        out.flush();
        out.close();
    }
}
