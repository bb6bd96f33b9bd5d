/*
 * Collects what a registration supplies in one object: branch, login name and password, customer
 * name, type id, city, area, and the same twelve contact fields as CustContact. It has no custId
 * or userAgentId, so it carries input values only and no database keys. Its fields line up by name
 * with parts of UserAgent, CustMain and CustContact, but this class copies nothing itself.
 */
package com.garneno.b2b.cust.vo;

import java.io.Serializable;

public class UserRegiste implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A String, the same type as UserAgent.branchId and Branch.branchId.
     */
    private String branchId;
    private String loginName;
    /**
     * Held as given in a plain String and, since the field is not transient, included in the
     * serialized form.
     */
    private String loginPass;
    /**
     * Matches CustMain.custName and CustManagerVO.custName by name and type.
     */
    private String custName;
    /**
     * A Long, the same type as CustType.custTypeId and CustMain.custOrgTypeId, not the Integer
     * used by CustMain.custType.
     */
    private Long custTypeId;
    /**
     * Has no same-named field in CustMain, CustManagerVO or UserAgent; only areaId carries across
     * by name.
     */
    private String city;
    private String areaId;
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

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPass() {
        return loginPass;
    }

    public void setLoginPass(String loginPass) {
        this.loginPass = loginPass;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public Long getCustTypeId() {
        return custTypeId;
    }

    public void setCustTypeId(Long custTypeId) {
        this.custTypeId = custTypeId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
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
