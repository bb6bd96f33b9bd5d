/*
 * Holds the main customer record that CustMainMapper inserts, updates and reads by custId:
 * identity and ownership, classification codes, area, and price and display settings. Every field
 * is a wrapper or reference type, so an unset value is null rather than a zero default. The class
 * does no validation or derivation.
 */
package com.garneno.b2b.cust.domain;

import java.io.Serializable;

public class CustMain implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Also the key of CustContact and CustLicense; CustMainMapper deletes both the record and its
     * credits by this one value.
     */
    private Long custId;
    /**
     * A String like Branch.branchId and UserAgent.branchId, while custId is numeric, so lookups
     * across these types mix String and Long keys.
     */
    private String branchId;
    /**
     * A Long, the same type as custId, unlike Area whose parentId is a String.
     */
    private Long parentId;
    private Integer status;
    /**
     * A Long, the same type as CustType.custTypeId and UserRegiste.custTypeId, whereas custType
     * below is an Integer.
     */
    private Long custOrgTypeId;
    private String mnemonicCode;
    private String custName;
    private Integer regType;
    private Integer firstOrgType;
    private String areaId;
    private String wlz;
    private String bizrange;
    /**
     * An Integer, the same type CustManagerVO carries next to its custTypeName text.
     */
    private Integer custType;
    private Integer custLevel;
    private String danwBh;
    private String danwNm;
    private Integer priceType;
    /**
     * An Integer, while isShowFymed and isShowZhbPrice are Short, so the three flags are not
     * interchangeable without conversion; none of them is a boolean.
     */
    private Integer isShowHistoryPrice;
    /**
     * Stored as a String; this class does no parsing of it.
     */
    private String sellecoefficientVendee;
    private String kpyam;
    /**
     * A String kept apart from danwNm; nothing here keeps the two in step.
     */
    private String historyPriceDanwnm;
    private Short isShowFymed;
    private Short isShowZhbPrice;

    public Long getCustId() {
        return custId;
    }

    public void setCustId(Long custId) {
        this.custId = custId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getCustOrgTypeId() {
        return custOrgTypeId;
    }

    public void setCustOrgTypeId(Long custOrgTypeId) {
        this.custOrgTypeId = custOrgTypeId;
    }

    public String getMnemonicCode() {
        return mnemonicCode;
    }

    public void setMnemonicCode(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public Integer getRegType() {
        return regType;
    }

    public void setRegType(Integer regType) {
        this.regType = regType;
    }

    public Integer getFirstOrgType() {
        return firstOrgType;
    }

    public void setFirstOrgType(Integer firstOrgType) {
        this.firstOrgType = firstOrgType;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getWlz() {
        return wlz;
    }

    public void setWlz(String wlz) {
        this.wlz = wlz;
    }

    public String getBizrange() {
        return bizrange;
    }

    public void setBizrange(String bizrange) {
        this.bizrange = bizrange;
    }

    public Integer getCustType() {
        return custType;
    }

    public void setCustType(Integer custType) {
        this.custType = custType;
    }

    public Integer getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(Integer custLevel) {
        this.custLevel = custLevel;
    }

    public String getDanwBh() {
        return danwBh;
    }

    public void setDanwBh(String danwBh) {
        this.danwBh = danwBh;
    }

    public String getDanwNm() {
        return danwNm;
    }

    public void setDanwNm(String danwNm) {
        this.danwNm = danwNm;
    }

    public Integer getPriceType() {
        return priceType;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    public Integer getIsShowHistoryPrice() {
        return isShowHistoryPrice;
    }

    public void setIsShowHistoryPrice(Integer isShowHistoryPrice) {
        this.isShowHistoryPrice = isShowHistoryPrice;
    }

    public String getSellecoefficientVendee() {
        return sellecoefficientVendee;
    }

    public void setSellecoefficientVendee(String sellecoefficientVendee) {
        this.sellecoefficientVendee = sellecoefficientVendee;
    }

    public String getKpyam() {
        return kpyam;
    }

    public void setKpyam(String kpyam) {
        this.kpyam = kpyam;
    }

    public String getHistoryPriceDanwnm() {
        return historyPriceDanwnm;
    }

    public void setHistoryPriceDanwnm(String historyPriceDanwnm) {
        this.historyPriceDanwnm = historyPriceDanwnm;
    }

    public Short getIsShowFymed() {
        return isShowFymed;
    }

    public void setIsShowFymed(Short isShowFymed) {
        this.isShowFymed = isShowFymed;
    }

    public Short getIsShowZhbPrice() {
        return isShowZhbPrice;
    }

    public void setIsShowZhbPrice(Short isShowZhbPrice) {
        this.isShowZhbPrice = isShowZhbPrice;
    }
}
