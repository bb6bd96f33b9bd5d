/*
 * Flattens one customer, its type name, its area name, a login account and its contact fields into
 * a single row, which CustMainMapper returns from selectCustVO, listCust and creditList. Its
 * fields match values held separately on CustMain (custId, custName, branchId, status, custType,
 * areaId, danwBh), UserAgent (userAgentId, loginName) and CustContact (address through manZip).
 * The class itself only stores them.
 */
package com.garneno.b2b.cust.vo;

import java.io.Serializable;

public class CustManagerVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long custId;
    private String custName;
    private String branchId;
    /**
     * An Integer like CustMain.status; no status name is carried here, unlike custType, which has
     * custTypeName beside it.
     */
    private Integer status;
    private Integer custType;
    /**
     * Pairs with the Integer custType, but nothing here ties the two, so whatever fills the object
     * decides whether they agree.
     */
    private String custTypeName;
    private String areaId;
    /**
     * Sits beside areaId the way Area pairs areaId with name; only the id and name are carried,
     * not the area's parent or level.
     */
    private String areaName;
    private String danwBh;
    /**
     * userAgentId and loginName are wrapper and reference types that default to null, so a row
     * filled without account data carries null in both.
     */
    private Long userAgentId;
    private String loginName;
    /**
     * From here to manZip the fields repeat CustContact's names and String types, so a contact
     * field added there must be added here as well for this view to carry it.
     */
    private String address;
    private String zip;
    private String tel;
    private String fax;
    private String email;
    private String man;
    private String manSex;
    private String manTel;
    private String manMobile;
    private String manEmail;
    private String manAddress;
    private String manZip;

    public Long getCustId() {
        return custId;
    }

    public void setCustId(Long custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getCustType() {
        return custType;
    }

    public void setCustType(Integer custType) {
        this.custType = custType;
    }

    public String getCustTypeName() {
        return custTypeName;
    }

    public void setCustTypeName(String custTypeName) {
        this.custTypeName = custTypeName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getDanwBh() {
        return danwBh;
    }

    public void setDanwBh(String danwBh) {
        this.danwBh = danwBh;
    }

    public Long getUserAgentId() {
        return userAgentId;
    }

    public void setUserAgentId(Long userAgentId) {
        this.userAgentId = userAgentId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMan() {
        return man;
    }

    public void setMan(String man) {
        this.man = man;
    }

    public String getManSex() {
        return manSex;
    }

    public void setManSex(String manSex) {
        this.manSex = manSex;
    }

    public String getManTel() {
        return manTel;
    }

    public void setManTel(String manTel) {
        this.manTel = manTel;
    }

    public String getManMobile() {
        return manMobile;
    }

    public void setManMobile(String manMobile) {
        this.manMobile = manMobile;
    }

    public String getManEmail() {
        return manEmail;
    }

    public void setManEmail(String manEmail) {
        this.manEmail = manEmail;
    }

    public String getManAddress() {
        return manAddress;
    }

    public void setManAddress(String manAddress) {
        this.manAddress = manAddress;
    }

    public String getManZip() {
        return manZip;
    }

    public void setManZip(String manZip) {
        this.manZip = manZip;
    }
}
