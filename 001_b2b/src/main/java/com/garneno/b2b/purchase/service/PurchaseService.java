/*
 * Declares purchase-template and new-product operations for a customer. Only deletePurchase
 * reports an outcome, as a boolean; every other write returns nothing.
 */
package com.garneno.b2b.purchase.service;

import com.garneno.b2b.purchase.domain.NewproductItem;
import com.garneno.b2b.purchase.domain.TemplateMain;

import java.util.List;

public interface PurchaseService {
    List<TemplateMain> list(Long custId, String name);

    TemplateMain getTemplateMain(Long templateId);

    void addPurchase(TemplateMain templateMain);

    void updatePurchase(TemplateMain templateMain);

    boolean deletePurchase(Long templateId);

    List<NewproductItem> ListNewProduct(Long custId);

    void addProduct(NewproductItem newproductItem);

    void deleteProduct(Long newproductItemId);
}
