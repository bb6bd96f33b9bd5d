/*
 * Flat row produced by the credit listing query: the history fields with Integer ids and amount
 * and the time as text, plus custName, danwbh and name, which CreditsHistory does not have.
 */
package com.garneno.b2b.credits.vo;

public class CreditsVO  {
    /**
     * 积分记录ID
     */
    private Integer creditsId;

    /**
     * 会员ID
     */
    private Integer custId;

    /**
     * 分支机构ID
     */
    private String branchId;

    /**
     * 描述备注
     */
    private String memo;

    private Integer addCredits;

    /**
     * Kept as a String, unlike the Date in CreditsHistory, so its text format comes from whatever
     * fills it.
     */
    private String fraction;

    private String custName;

    private String danwbh;

    private String name;

    public Integer getCreditsId() {
        return creditsId;
    }

    public void setCreditsId(Integer creditsId) {
        this.creditsId = creditsId;
    }

    public Integer getCustId() {
        return custId;
    }

    public void setCustId(Integer custId) {
        this.custId = custId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getAddCredits() {
        return addCredits;
    }

    public void setAddCredits(Integer addCredits) {
        this.addCredits = addCredits;
    }

    public String getFraction() {
        return fraction;
    }

    public void setFraction(String fraction) {
        this.fraction = fraction;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getDanwbh() {
        return danwbh;
    }

    public void setDanwbh(String danwbh) {
        this.danwbh = danwbh;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
