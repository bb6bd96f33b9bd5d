/*
 * Handles a member's purchase templates and new-product requests. GET views render JSP pages, and
 * form posts return JSON success or failure replies. Each handler that touches data takes the
 * customer id from the signed-in UserAgent, so listings and inserts are scoped to that customer.
 * Template edits and deletes go through ownTemplate, which returns a template only when its
 * customer id matches the caller's; new-product deletion instead searches the caller's own list
 * for the requested id. Service exceptions are caught and turned into a false JSON reply with a
 * fixed message.
 */
package com.garneno.b2b.member.controller;

import com.garneno.b2b.basic.domain.UserAgent;
import com.garneno.b2b.purchase.domain.NewproductItem;
import com.garneno.b2b.purchase.domain.TemplateMain;
import com.garneno.b2b.purchase.service.PurchaseService;
import com.garneno.b2b.support.security.JztIndentityValidator;
import com.garneno.b2b.user.controller.UserController;
import com.garneno.common.support.spring.interceptor.ObjectConvertAnno;
import com.garneno.common.support.spring.view.JsonView;
import com.garneno.common.web.HttpParameterParser;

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

/**
 * @Description: 商品采购模板/新品采购
 */
@Controller
@RequestMapping("/member/purchase")
public class PurchaseController {
    private static final Logger log = LoggerFactory.getLogger(UserController.class);

    @Autowired
    private PurchaseService purchaseService;

    @Autowired
    private JztIndentityValidator jztIndentityValidator;

    //我的模板
    @RequestMapping(value = {"/", "/template_index.htm"}, method = RequestMethod.GET)
    public ModelAndView templateIndex(@ObjectConvertAnno HttpParameterParser httpParser) {
        Map<String, Object> model = new HashMap<String, Object>();
        return new ModelAndView("/member/purchase/template_index.jsp", model);
    }

    //模板列表
    @RequestMapping(value = "/template.htm", method = RequestMethod.GET)
    public ModelAndView purchaseIndex(@ObjectConvertAnno HttpParameterParser httpParser) {
        Map<String, Object> model = new HashMap<String, Object>();
        // The principal is cast to UserAgent, and its customer id decides which templates are
        // listed.
        UserAgent userAgent = (UserAgent) jztIndentityValidator.currentPrincipal();
        // The GET listing passes an empty name, whereas the POST search below passes the submitted
        // one; both render the same view.
        List<TemplateMain> templateMainList = purchaseService.list(userAgent.getCustId(), "");
        model.put("templateMainList", templateMainList);
        return new ModelAndView("/member/purchase/template.jsp", model);
    }


    //搜索模板
    @RequestMapping(value = {"/", "/template.htm"}, method = RequestMethod.POST)
    public ModelAndView purchaseSearch(@ObjectConvertAnno HttpParameterParser httpParser) {
        Map<String, Object> model = new HashMap<String, Object>();
        String name = httpParser.getString("name");
        UserAgent userAgent = (UserAgent) jztIndentityValidator.currentPrincipal();
        List<TemplateMain> templateMainList = purchaseService.list(userAgent.getCustId(), name);
        model.put("templateMainList", templateMainList);
        // The submitted name goes back into the model next to the results.
        model.put("name", name);
        return new ModelAndView("/member/purchase/template.jsp", model);
    }

    //添加模板
    @RequestMapping(value = "/add_template.htm", method = RequestMethod.GET)
    public ModelAndView addTemplate(@ObjectConvertAnno HttpParameterParser httpParser) {
        Map<String, Object> model = new HashMap<String, Object>();
        return new ModelAndView("/member/purchase/add_template.jsp", model);
    }

    //处理添加模板
    @RequestMapping(value = "/addTemplateFrom.json", method = RequestMethod.POST)
    public ModelAndView add_templateFrom(@ObjectConvertAnno HttpParameterParser httpParser) {
        // The customer id comes from the session principal and not from the request, so the new
        // template belongs to the signed-in customer.
        TemplateMain templateMain = new TemplateMain();
        String templateName = httpParser.getString("name");
        String notes = httpParser.getString("notes");
        UserAgent userAgent = (UserAgent) jztIndentityValidator.currentPrincipal();
        Long custId = userAgent.getCustId();
        templateMain.setTemplateName(templateName);
        templateMain.setNotes(notes);
        templateMain.setCustId(custId);
        // Any exception from the service is logged and answered with a fixed failure message; the
        // exception text is not sent back.
        try {
            purchaseService.addPurchase(templateMain);
            return new ModelAndView(new JsonView(true, "添加成功"));
        } catch (Exception e) {
            log.error("error", e);
            return new ModelAndView(new JsonView(false, "添加失败"));
        }
    }

    //删除模板
    @RequestMapping(value = "/delete_template.htm", method = RequestMethod.POST)
    public ModelAndView purchaseDelete(@ObjectConvertAnno HttpParameterParser httpParser) {
        try {
            // The ownership check runs first, and && skips the delete when it returns null. The
            // delete also reports failure by returning false, and these cases, like any exception,
            // all give the same failure reply.
            if (ownTemplate(httpParser.getLong("id")) != null && purchaseService.deletePurchase(httpParser.getLong("id"))) {
                return new ModelAndView(new JsonView(true, "删除成功"));
            }
            return new ModelAndView(new JsonView(false, "删除失败"));
        } catch (Exception e) {
            return new ModelAndView(new JsonView(false, "删除失败"));
        }
    }

    //跳转到修改模板页面
    @RequestMapping(value = "/update_template.htm", method = RequestMethod.GET)
    public ModelAndView updateTemplate(@ObjectConvertAnno HttpParameterParser httpParser) {
        Map<String, Object> model = new HashMap<String, Object>();
        // A missing template, or one owned by someone else, yields null, so the page is rendered
        // with a null templateMain in the model.
        TemplateMain templateMain = ownTemplate(httpParser.getLong("id"));
        model.put("templateMain", templateMain);
        return new ModelAndView("/member/purchase/update_template.jsp", model);
    }

    //处理修改模板
    @RequestMapping(value = "/updateTemplateFrom.json", method = RequestMethod.POST)
    public ModelAndView updateTemplateFrom(@ObjectConvertAnno HttpParameterParser httpParser) {
        Long templateId = httpParser.getLong("id");
        // Loading through ownTemplate means a request id can only update the caller's own
        // template; any other id ends here with a failure reply.
        TemplateMain templateMain = ownTemplate(templateId);
        if (templateMain == null) {
            return new ModelAndView(new JsonView(false, "修改失败"));
        }
        String templateName = httpParser.getString("name");
        String notes = httpParser.getString("notes");
        // Only the name and notes are changed on the loaded template before the update; its stored
        // customer id is kept.
        templateMain.setTemplateName(templateName);
        templateMain.setNotes(notes);
        try {
            purchaseService.updatePurchase(templateMain);
            return new ModelAndView(new JsonView(true, "修改成功"));
        } catch (Exception e) {
            log.error("error", e);
            return new ModelAndView(new JsonView(false, "修改失败"));
        }
    }

    //跳转到订购商品页面
    @RequestMapping(value = "/add_merchandise.htm", method = RequestMethod.GET)
    public ModelAndView addMerchandise(@ObjectConvertAnno HttpParameterParser httpParser) {
        Map<String, Object> model = new HashMap<String, Object>();
        return new ModelAndView("/member/purchase/add_merchandise.jsp", model);
    }

    //跳转到新品页面
    @RequestMapping(value = "/new_product.htm", method = RequestMethod.GET)
    public ModelAndView newMerchandise(@ObjectConvertAnno HttpParameterParser httpParser) {
        Map<String, Object> model = new HashMap<String, Object>();
        UserAgent userAgent = (UserAgent) jztIndentityValidator.currentPrincipal();
        // Lists only the new-product items of the signed-in customer, placed in the model under
        // "ListNewProduct".
        List<NewproductItem> listNewProduct = purchaseService.ListNewProduct(userAgent.getCustId());
         model.put("ListNewProduct", listNewProduct);
        return new ModelAndView("/member/purchase/new_product.jsp", model);
    }

    //处理新品添加
    @RequestMapping(value = "/addProductFrom.json", method = RequestMethod.POST)
    public ModelAndView add_productFrom(NewproductItem newproductItem) {
        try {
            // Reading the principal sits inside the try as well, so a failure there also yields
            // the failure JSON.
            UserAgent userAgent = (UserAgent) jztIndentityValidator.currentPrincipal();
            // Customer id and status are set after Spring has bound the request onto the item,
            // replacing any values sent for them; every new item gets status 1.
            newproductItem.setcustId(userAgent.getCustId());
            newproductItem.setStatus(1);
            purchaseService.addProduct(newproductItem);
            return new ModelAndView(new JsonView(true, "添加成功"));
        } catch (Exception e) {
            log.error("error", e);
            return new ModelAndView(new JsonView(false, "添加失败"));
        }
    }

    //删除新品
    @RequestMapping(value = "/delete_product.htm", method = RequestMethod.GET)
    public ModelAndView productDelete(@ObjectConvertAnno HttpParameterParser httpParser) {
        try {
                UserAgent userAgent = (UserAgent) jztIndentityValidator.currentPrincipal();
                // An item is deleted only if it is found in the caller's own list, so an id
                // outside that list matches nothing. The reply reports success whether or not a
                // match was found.
                for (NewproductItem item : purchaseService.ListNewProduct(userAgent.getCustId())) {
                    if (item.getNewproductItemId().equals(httpParser.getLong("id"))) {
                        purchaseService.deleteProduct(item.getNewproductItemId());
                    }
                }
                return new ModelAndView(new JsonView(true, "删除成功"));
            } catch (Exception e) {
                log.error("error", e);
                return new ModelAndView(new JsonView(false, "删除失败"));
            }
    }

    //当前会员自己的模板, 否则为null
    private TemplateMain ownTemplate(Long templateId) {
        // Returns null when there is no principal, no template with that id, or a customer id
        // mismatch. Casting a null principal is allowed, so the null test below still applies.
        UserAgent userAgent = (UserAgent) jztIndentityValidator.currentPrincipal();
        TemplateMain templateMain = purchaseService.getTemplateMain(templateId);
        // Example: a caller with custId 7 and a template with custId 7 gets the template back; a
        // template with custId 8 gives null.
        return userAgent == null || templateMain == null || !userAgent.getCustId().equals(templateMain.getCustId()) ? null : templateMain;
    }

    //跳转模板商品页面
    @RequestMapping(value = "/dbasket_item.htm", method = RequestMethod.GET)
    public ModelAndView dbasketItem(@ObjectConvertAnno HttpParameterParser httpParser) {
        Map<String, Object> model = new HashMap<String, Object>();
        return new ModelAndView("/member/purchase/dbasket_item.jsp", model);
    }


}
