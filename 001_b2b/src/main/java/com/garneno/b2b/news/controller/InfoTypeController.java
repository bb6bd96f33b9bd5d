/*
 * Serves every news type as a JSON array of objects with the keys id and name. The array is
 * written directly to the response in UTF-8 rather than through a view.
 */
package com.garneno.b2b.news.controller;

import com.garneno.b2b.news.domain.InfoType;
import com.garneno.b2b.news.service.InfoTypeService;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 资讯类型Controller
 */
@Controller
@RequestMapping("/admin/infoType")
public class InfoTypeController {

    @Autowired
    private InfoTypeService typeService;

    /**
     * 加载全部CMS类型
     */
    @RequestMapping("/typesel.htm")
    public void sel(HttpServletResponse  response, HttpSession session){
        List<InfoType> typeList = typeService.listPageinfo();
        JSONArray ja = new JSONArray();
        for (InfoType tp : typeList) {
            JSONObject item = new JSONObject();
            // The keys are renamed from titId/titName to id/name, unlike the info list endpoint,
            // which keeps the titId/titName keys.
            item.put("id",tp.getTitId());
            item.put("name",tp.getTitName());
            ja.add(item);
        }
        // The charset must be set before getWriter is called, or the servlet container ignores it
        // for this response.
        response.setCharacterEncoding("utf-8");
        try {
            PrintWriter out = response.getWriter();
            out.write(ja.toString());
            out.flush();
            out.close();
        } catch (IOException e) {
            // An IOException is only printed, so the client may receive an empty or partial body
            // with a normal status.
            e.printStackTrace();
        }
    }
}
