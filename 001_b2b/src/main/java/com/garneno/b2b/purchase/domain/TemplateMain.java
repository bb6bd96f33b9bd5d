/*
 * Holds one purchase template owned by a customer: a Long id, the custId, a name and notes.
 * PurchaseServiceImpl lists templates by custId and name, and adds, updates and deletes them.
 */
package com.garneno.b2b.purchase.domain;

import java.io.Serializable;

/**
 * 采购模板
 */
public class TemplateMain implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The key used by getTemplateMain and deletePurchase.
     */
    private Long templateId;

    /**
     * 会员ID
     */
    private Long custId;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 备注
     */
    private String notes;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long getCustId() {
        return custId;
    }

    public void setCustId(Long custId) {
        this.custId = custId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
