/*
 * Holds one recorded history price together with the keys used to find it: branch, exterior system
 * id, org and merchandise ids, and danwnm and plh as they stand. AutoPriceServiceImpl.initPrice
 * passes a partly filled instance as criteria to getHistPriceHistrory. It quotes the returned
 * historyPrice only when no tactic matched and the customer's history flag is on.
 */
package com.garneno.b2b.price.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PriceHistrory implements Serializable {
    /**
     * Fixed serialVersionUID lets serialized instances still deserialize after recompilation.
     * Changing it makes previously serialized copies unreadable.
     */
    private static final long serialVersionUID = 5568029474834076155L;
    private Long priceHistoryId;
    private String branchId;
    private String exteriorSystemId;
    private String danwnm;
    /**
     * BigDecimal keeps the exact decimal amount, and initPrice returns this value as the quote
     * when the history branch is taken.
     */
    private BigDecimal historyPrice;
    /**
     * lastUpDate is a Date while priceDate below is a String; nothing here converts between them
     * or checks the format.
     */
    private Date lastUpDate;
    private String priceDate;
    private String plh;
    private Long merchandiseId;
    private Long orgId;

    public Long getPriceHistoryId() {
        return this.priceHistoryId;
    }

    public void setPriceHistoryId(Long priceHistoryId) {
        this.priceHistoryId = priceHistoryId;
    }

    public Long getMerchandiseId() {
        return this.merchandiseId;
    }

    public void setMerchandiseId(Long merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public Long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getBranchId() {
        return this.branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getExteriorSystemId() {
        return this.exteriorSystemId;
    }

    public void setExteriorSystemId(String exteriorSystemId) {
        this.exteriorSystemId = exteriorSystemId;
    }


    public String getDanwnm() {
        return this.danwnm;
    }

    public void setDanwnm(String danwnm) {
        this.danwnm = danwnm;
    }

    public BigDecimal getHistoryPrice() {
        return this.historyPrice;
    }

    public void setHistoryPrice(BigDecimal historyPrice) {
        this.historyPrice = historyPrice;
    }

    public Date getLastUpDate() {
        return this.lastUpDate;
    }

    public void setLastUpDate(Date lastUpDate) {
        this.lastUpDate = lastUpDate;
    }

    public String getPriceDate() {
        return this.priceDate;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public String getPlh() {
        return this.plh;
    }

    public void setPlh(String plh) {
        this.plh = plh;
    }
}
