/*
 * Serializable record of one credit entry for a member in a branch, with an amount, a memo and a
 * time, plus the linked CustMain and Branch objects and two more dates, fractionK and fractionJ.
 * Equality and hashing use only creditsId, custId, branchId, memo and fraction. Two records
 * therefore compare equal when those five match, even if their amounts, linked objects or extra
 * dates differ.
 */
package com.garneno.b2b.credits.domain;

import com.garneno.b2b.basic.domain.Branch;
import com.garneno.b2b.cust.domain.CustMain;

import java.io.Serializable;
import java.util.Date;

public class CreditsHistory implements Serializable {
    /**
     * 积分记录ID
     */
    private Long creditsId;

    /**
     * 会员ID
     */
    private Long custId;

    /**
     * Credit amount for this entry; neither equals nor hashCode reads it.
     */
    private Long addCredits;

    /**
     * 分支机构ID
     */
    private String branchId;

    /**
     * 描述备注
     */
    private String memo;

    /**
     * 记录时间
     */
    private Date fraction;

    /**
     * Linked objects held next to custId and branchId; equals and hashCode ignore them, and
     * nothing here keeps them in step with those ids.
     */
    private CustMain custMain;
    private Branch branch;

    /**
     * Two more dates, separate from fraction and left out of equals and hashCode.
     */
    private Date fractionK;
    private Date fractionJ;

    public Date getFractionK() {
        return fractionK;
    }

    public void setFractionK(Date fractionK) {
        this.fractionK = fractionK;
    }

    public Date getFractionJ() {
        return fractionJ;
    }

    public void setFractionJ(Date fractionJ) {
        this.fractionJ = fractionJ;
    }

    public Branch getBranch() {
        return branch;
    }

    public void setBranch(Branch branch) {
        this.branch = branch;
    }

    public CustMain getCustMain() {
        return custMain;
    }

    public void setCustMain(CustMain custMain) {
        this.custMain = custMain;
    }

    public Long getAddCredits() {
        return addCredits;
    }

    public void setAddCredits(Long addCredits) {
        this.addCredits = addCredits;
    }

    private static final long serialVersionUID = 1L;

    public Long getCreditsId() {
        return creditsId;
    }

    public void setCreditsId(Long creditsId) {
        this.creditsId = creditsId;
    }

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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Date getFraction() {
        return fraction;
    }

    public void setFraction(Date fraction) {
        this.fraction = fraction;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        // Uses an exact class match rather than instanceof, so a subclass instance never equals a
        // plain CreditsHistory.
        if (getClass() != that.getClass()) {
            return false;
        }
        CreditsHistory other = (CreditsHistory) that;
        // Null-safe comparison field by field: two nulls match, but a null never matches a value.
        // Two records with creditsId 5 and every other field null are equal.
        return (this.getCreditsId() == null ? other.getCreditsId() == null : this.getCreditsId().equals(other.getCreditsId()))
            && (this.getCustId() == null ? other.getCustId() == null : this.getCustId().equals(other.getCustId()))
            && (this.getBranchId() == null ? other.getBranchId() == null : this.getBranchId().equals(other.getBranchId()))
            && (this.getMemo() == null ? other.getMemo() == null : this.getMemo().equals(other.getMemo()))
            && (this.getFraction() == null ? other.getFraction() == null : this.getFraction().equals(other.getFraction()));
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the same five fields as equals with multiplier 31 and counts null as 0, so equal
        // objects get equal hashes. With only creditsId 5 set: 31*1+5=36, then four nulls give
        // 36*31^4=33246756.
        result = prime * result + ((getCreditsId() == null) ? 0 : getCreditsId().hashCode());
        result = prime * result + ((getCustId() == null) ? 0 : getCustId().hashCode());
        result = prime * result + ((getBranchId() == null) ? 0 : getBranchId().hashCode());
        result = prime * result + ((getMemo() == null) ? 0 : getMemo().hashCode());
        result = prime * result + ((getFraction() == null) ? 0 : getFraction().hashCode());
        return result;
    }

}
