/*
 * A pricing tactic: a named fixed price for a branch, organisation and merchandise, with start and
 * end dates, an enable flag and last-modify fields. It also serves as lookup criteria.
 * AutoPriceServiceImpl.initPrice passes a partly filled instance to getTacticPrice, and when a
 * match comes back, its fixPrice outranks history and customer-type prices. Three String fields
 * hold merchandise ids and prices in text form, alongside the single merchandiseId and fixPrice.
 */
package com.garneno.b2b.price.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PriceTactic implements Serializable {
    /**
     * Fixed serialVersionUID keeps serialized copies readable across recompiles. Changing it
     * breaks deserialization of existing data.
     */
    private static final long serialVersionUID = -2942269118949907624L;
    private Long priceTacticId;
    private String branchId;
    private Long orgId;
    private String tacticName;
    /**
     * A Long code, not a boolean; this class gives its values no meaning.
     */
    private Long isEnable;
    /**
     * Returned as-is by initPrice when the tactic lookup matches, so a null here yields a null
     * quote.
     */
    private BigDecimal fixPrice;
    private Date startDate;
    private Date endDate;
    private Long merchandiseId;
    private Long lastModify;
    private Date lastModifyDate;
    /**
     * Primitive long, so an unset value reads as 0 instead of null, unlike the other numeric
     * fields.
     */
    private long reasonableDays;
    /**
     * merchandiseIDS, fixPriceCollections and merchandiseFixprice are free-form strings. Nothing
     * in this class parses or validates them, so whoever fills them sets their format.
     */
    private String merchandiseIDS;
    private String fixPriceCollections;
    private String merchandiseFixprice;

    public String getMerchandiseFixprice() {
        return this.merchandiseFixprice;
    }

    public void setMerchandiseFixprice(String merchandiseFixprice) {
        this.merchandiseFixprice = merchandiseFixprice;
    }

    public long getReasonableDays() {
        return this.reasonableDays;
    }

    public void setReasonableDays(long reasonableDays) {
        this.reasonableDays = reasonableDays;
    }

    public String getMerchandiseIDS() {
        return this.merchandiseIDS;
    }

    public void setMerchandiseIDS(String merchandiseIDS) {
        this.merchandiseIDS = merchandiseIDS;
    }

    public String getFixPriceCollections() {
        return this.fixPriceCollections;
    }

    public void setFixPriceCollections(String fixPriceCollections) {
        this.fixPriceCollections = fixPriceCollections;
    }

    public Long getPriceTacticId() {
        return this.priceTacticId;
    }

    public void setPriceTacticId(Long priceTacticId) {
        this.priceTacticId = priceTacticId;
    }

    public String getBranchId() {
        return this.branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public Long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getTacticName() {
        return this.tacticName;
    }

    public void setTacticName(String tacticName) {
        this.tacticName = tacticName;
    }

    public Long getIsEnable() {
        return this.isEnable;
    }

    public void setIsEnable(Long isEnable) {
        this.isEnable = isEnable;
    }

    public BigDecimal getFixPrice() {
        return this.fixPrice;
    }

    public void setFixPrice(BigDecimal fixPrice) {
        this.fixPrice = fixPrice;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Long getMerchandiseId() {
        return this.merchandiseId;
    }

    public void setMerchandiseId(Long merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public Long getLastModify() {
        return this.lastModify;
    }

    public void setLastModify(Long lastModify) {
        this.lastModify = lastModify;
    }

    public Date getLastModifyDate() {
        return this.lastModifyDate;
    }

    public void setLastModifyDate(Date lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }
}
