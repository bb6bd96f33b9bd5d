/*
 * Admin endpoints for news items: a page view, a JSON list written straight to the response, a
 * save that updates or inserts, and a delete that replies with plain text. Request parameters bind
 * into InfoMation and InfoType, and initBinder controls how date parameters are parsed. Dates are
 * read in day-only form but written back in the list with a time part.
 */
package com.garneno.b2b.news.controller;

import com.garneno.b2b.news.domain.InfoMation;
import com.garneno.b2b.news.domain.InfoType;
import com.garneno.b2b.news.service.InfoMationService;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

/**
 *
 * 资讯Controller
 *
 */
@Controller
@RequestMapping("/admin/infomation")
public class InfoMationController {

    @Autowired
    private InfoMationService infoService;


    @RequestMapping("/info.htm")
    public String infoIndex(){
        // Returns the JSP view path for the admin news page; no model data is added.
        return "/admin/infomation.jsp";
    }


    /**
     * 获取资讯信息列表
     * @param response
     * @param info
     */
    @RequestMapping("/infolist.htm")
    public void infolist(HttpServletResponse response, HttpServletRequest request, HttpSession session, InfoMation info, InfoType type){
        // The separately bound InfoType is attached to info, so the service receives type criteria
        // from the request as part of a single object.
        info.setInfoType(type);
        // The output format includes the time, while initBinder accepts only "yyyy-MM-dd". A date
        // bound from a day-only string therefore comes back with " 00:00:00" appended.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<InfoMation> iList = infoService.listPageInfoMa(info);
        JSONArray arr = new JSONArray();
        for (InfoMation in : iList) {
            JSONObject item = new JSONObject();
            item.put("timId",in.getTimId());

            // Type and date keys are left out of the item, not set to null, when the value is
            // missing, so clients must expect those keys to be absent.
            if (in.getInfoType() != null) {
                item.put("titId",in.getInfoType().getTitId());
                item.put("titName",in.getInfoType().getTitName());
            }
            if (in.getTimStartdate() != null) {
                item.put("timStartdate",dateFormat.format(in.getTimStartdate()));
            }
            if (in.getTimEnddate() != null) {
                item.put("timEnddate",dateFormat.format(in.getTimEnddate()));
            }
            item.put("timTitle",in.getTimTitle());
            item.put("timContent",in.getTimContent());
            arr.add(item);
        }
        // The encoding has to be set before getWriter is called; once the writer exists, the
        // servlet API ignores charset changes.
        response.setCharacterEncoding("utf-8");
        try {
            PrintWriter out = response.getWriter();
            out.write(arr.toString());
            out.flush();
            out.close();
        } catch (IOException e) {
            // On an IOException only a stack trace is printed, and the client receives no error
            // status.
            e.printStackTrace();
        }
    }

    /**
     * 保存和修改
     * @return
     */
    @RequestMapping(value = "/save",method = RequestMethod.POST)
    public ModelAndView saveInfo(InfoMation info){
        ModelAndView mv = new ModelAndView();
        // A non-null timId chooses update. Its outcome is not checked, so this branch always
        // reports "success".
        if(info.getTimId() != null){
            infoService.updateInfo(info);
            mv.addObject("msg","success");
        }else {
            // Insert success is judged by the returned count: 0 reports "failed", and 1 or more
            // reports "success".
            if(infoService.InsertInfo(info) > 0){
                mv.addObject("msg","success");
            }else {
                mv.addObject("msg","failed");
            }
        }
        // Both paths render the same result view and differ only in msg.
        mv.setViewName("/admin/save_result.jsp");
        return mv;
    }

    //删除
    @RequestMapping("/del")
    public void delete(InfoMation info, PrintWriter out){
        // The "success" reply is written only after delInfo returns; if it throws, the exception
        // propagates and nothing is written.
        infoService.delInfo(info);
        out.write("success");
        out.flush();
        out.close();
    }

    @InitBinder
    public void initBinder(WebDataBinder binder) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Applies to every Date parameter this controller binds. allowEmpty=true turns an empty
        // string into null, and text that cannot be parsed as "yyyy-MM-dd" causes a binding error.
        binder.registerCustomEditor(java.util.Date.class,new CustomDateEditor(format,true));
    }
}
