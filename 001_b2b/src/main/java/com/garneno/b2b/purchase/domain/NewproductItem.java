/*
 * Holds one new-product purchase request for a customer: product name, spec, manufacturer, amount
 * and status. PurchaseService offers add, list by custId and delete for it, but no update.
 */
package com.garneno.b2b.purchase.domain;

import java.io.Serializable;

/**
 * 新品采购申请
 */
public class NewproductItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The key that deleteProduct passes to deleteByPrimaryKey.
     */
    private Long newproductItemId;

    /**
     * 会员ID
     */
    private Long custId;

    /**
     * 商品名称
     */
    private String merchandiseName;

    /**
     * 规格
     */
    private String merchandiseSpec;

    /**
     * 生产厂家
     */
    private String manufacturer;

    /**
     * 数量
     */
    private Integer amount;

    /**
     * 状态
     */
    private Integer status;

    public Long getNewproductItemId() {
        return newproductItemId;
    }

    public void setNewproductItemId(Long newproductItemId) {
        this.newproductItemId = newproductItemId;
    }

    public Long getCustId() {
        return custId;
    }

    public void setcustId(Long custId) {
        this.custId = custId;
    }

    public String getMerchandiseName() {
        return merchandiseName;
    }

    public void setMerchandiseName(String merchandiseName) {
        this.merchandiseName = merchandiseName;
    }

    public String getMerchandiseSpec() {
        return merchandiseSpec;
    }

    public void setMerchandiseSpec(String merchandiseSpec) {
        this.merchandiseSpec = merchandiseSpec;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public Integer getAmount() {
        return amount;
    }

    /**
     * An Integer, so null is allowed, and no positive-value check happens here.
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * An unchecked Integer; this class defines no status values.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }
}
