/*
 * Implements PurchaseService by passing each call straight to one of two MyBatis mappers:
 * templates go through TemplateMainMapper and new-product requests through NewproductItemMapper.
 * No method validates input or combines calls, so behaviour on null arguments or missing rows is
 * whatever the mapped statement does.
 */
package com.garneno.b2b.purchase.service;

import com.garneno.b2b.purchase.dao.NewproductItemMapper;
import com.garneno.b2b.purchase.dao.TemplateMainMapper;
import com.garneno.b2b.purchase.domain.NewproductItem;
import com.garneno.b2b.purchase.domain.TemplateMain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseService")
public class PurchaseServiceImpl implements PurchaseService {
    @Autowired
    private TemplateMainMapper templateMainMapper;
    @Autowired
    private NewproductItemMapper newproductItemMapper;

    @Override
    public List<TemplateMain> list(Long custId, String name) {
        Map<String, Object> params = new HashMap<String, Object>();
        // HashMap accepts null values, so a null custId or name is still stored under its key.
        params.put("custId", custId);
        params.put("templateName", name);
        return templateMainMapper.lictTemplateMain(params);
    }

    @Override
    public TemplateMain getTemplateMain(Long templateId) {
        return templateMainMapper.selectByPrimaryKey(templateId);
    }

    @Override
    public void addPurchase(TemplateMain templateMain) {
        templateMainMapper.insert(templateMain);
    }

    @Override
    public void updatePurchase(TemplateMain templateMain) {
        templateMainMapper.updateByPrimaryKey(templateMain);
    }

    @Override
    public boolean deletePurchase(Long templateId) {
        // A row count above zero means at least one template row was deleted; an id with no row
        // gives false.
        return templateMainMapper.deleteByPrimaryKey(templateId) > 0;
    }

    @Override
    public List<NewproductItem> ListNewProduct(Long custId) {
        return newproductItemMapper.listNewProduct(custId);
    }

    @Override
    public void addProduct(NewproductItem newproductItem) {
        newproductItemMapper.insert(newproductItem);
    }

    @Override
    public void deleteProduct(Long newproductItemId) {
        // Unlike deletePurchase, this ignores the returned row count, so the caller cannot tell
        // whether a row was removed.
        newproductItemMapper.deleteByPrimaryKey(newproductItemId);
    }
}
