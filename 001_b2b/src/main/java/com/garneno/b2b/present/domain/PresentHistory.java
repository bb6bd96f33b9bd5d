/*
 * Records one gift claim by a customer: the customer and branch ids, the order number and amount,
 * the points spent, a status, the claim time, the gift's image, name, code and type id, and a
 * note. It is a plain serializable bean. Its equals and hashCode both cover all thirteen fields,
 * so two instances match only when every field matches, phId included.
 */
package com.garneno.b2b.present.domain;

import java.io.Serializable;
import java.util.Date;

public class PresentHistory implements Serializable {
    /**
     * ID
     */
    private Long phId;

    /**
     * 客户id
     */
    private Long custId;

    /**
     * 分公司id
     */
    private String branchId;

    /**
     * 订单号
     */
    private String phOrders;

    /**
     * 订单金额
     */
    private Long phSum;

    /**
     * 消耗的积分
     */
    private Long phCredits;

    /**
     * 正常领取 已送货 取消订单
     */
    private Short status;

    /**
     * 领取时间
     */
    private Date createTime;

    /**
     * 礼品图片
     */
    private String phImg;

    /**
     * 礼品名称
     */
    private String phName;

    /**
     * 礼品编号
     */
    private String phBh;

    /**
     * 礼品类型id
     */
    private Long presentTypeId;

    /**
     * 备注
     */
    private String memo;

    /**
     * An explicit serialVersionUID means serialization does not derive one from the class shape,
     * so adding fields keeps old serialized data readable.
     */
    private static final long serialVersionUID = 1L;

    public Long getPhId() {
        return phId;
    }

    public void setPhId(Long phId) {
        this.phId = phId;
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

    public String getPhOrders() {
        return phOrders;
    }

    public void setPhOrders(String phOrders) {
        this.phOrders = phOrders;
    }

    public Long getPhSum() {
        return phSum;
    }

    public void setPhSum(Long phSum) {
        this.phSum = phSum;
    }

    public Long getPhCredits() {
        return phCredits;
    }

    public void setPhCredits(Long phCredits) {
        this.phCredits = phCredits;
    }

    public Short getStatus() {
        return status;
    }

    /**
     * Status is a raw Short: nothing here maps its numbers to the states named in the field note
     * or checks their range.
     */
    public void setStatus(Short status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getPhImg() {
        return phImg;
    }

    public void setPhImg(String phImg) {
        this.phImg = phImg;
    }

    public String getPhName() {
        return phName;
    }

    public void setPhName(String phName) {
        this.phName = phName;
    }

    public String getPhBh() {
        return phBh;
    }

    public void setPhBh(String phBh) {
        this.phBh = phBh;
    }

    public Long getPresentTypeId() {
        return presentTypeId;
    }

    public void setPresentTypeId(Long presentTypeId) {
        this.presentTypeId = presentTypeId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Compares the fields in declaration order; a field counts as equal when both sides are null
     * or when equals on this side returns true. Because phId is included, a saved row and an
     * unsaved copy with the same content are not equal.
     */
    @Override
    public boolean equals(Object that) {
        // The same instance is equal without any field being read.
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        // Requires the exact runtime class, not instanceof, so a subclass instance never equals a
        // PresentHistory; this keeps equals symmetric.
        if (getClass() != that.getClass()) {
            return false;
        }
        PresentHistory other = (PresentHistory) that;
        // Stops at the first field that differs. createTime compares by millisecond value, so
        // timestamps one millisecond apart make two records unequal.
        return (this.getPhId() == null ? other.getPhId() == null : this.getPhId().equals(other.getPhId()))
            && (this.getCustId() == null ? other.getCustId() == null : this.getCustId().equals(other.getCustId()))
            && (this.getBranchId() == null ? other.getBranchId() == null : this.getBranchId().equals(other.getBranchId()))
            && (this.getPhOrders() == null ? other.getPhOrders() == null : this.getPhOrders().equals(other.getPhOrders()))
            && (this.getPhSum() == null ? other.getPhSum() == null : this.getPhSum().equals(other.getPhSum()))
            && (this.getPhCredits() == null ? other.getPhCredits() == null : this.getPhCredits().equals(other.getPhCredits()))
            && (this.getStatus() == null ? other.getStatus() == null : this.getStatus().equals(other.getStatus()))
            && (this.getCreateTime() == null ? other.getCreateTime() == null : this.getCreateTime().equals(other.getCreateTime()))
            && (this.getPhImg() == null ? other.getPhImg() == null : this.getPhImg().equals(other.getPhImg()))
            && (this.getPhName() == null ? other.getPhName() == null : this.getPhName().equals(other.getPhName()))
            && (this.getPhBh() == null ? other.getPhBh() == null : this.getPhBh().equals(other.getPhBh()))
            && (this.getPresentTypeId() == null ? other.getPresentTypeId() == null : this.getPresentTypeId().equals(other.getPresentTypeId()))
            && (this.getMemo() == null ? other.getMemo() == null : this.getMemo().equals(other.getMemo()));
    }

    /**
     * Built from the same thirteen fields as equals, so equal objects get equal hashes. Changing
     * any field while the object is a HashMap key or a HashSet element makes it unfindable there.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Each step computes result = 31 * result + fieldHash, with null adding 0 and int overflow
        // wrapping. For example, with only phId = 5 set, the value after phId is 31 * 1 + 5 = 36.
        // Each of the twelve null fields after it then multiplies by 31 and adds 0. Reordering
        // these lines changes the hash values.
        int result = 1;
        result = prime * result + ((getPhId() == null) ? 0 : getPhId().hashCode());
        result = prime * result + ((getCustId() == null) ? 0 : getCustId().hashCode());
        result = prime * result + ((getBranchId() == null) ? 0 : getBranchId().hashCode());
        result = prime * result + ((getPhOrders() == null) ? 0 : getPhOrders().hashCode());
        result = prime * result + ((getPhSum() == null) ? 0 : getPhSum().hashCode());
        result = prime * result + ((getPhCredits() == null) ? 0 : getPhCredits().hashCode());
        result = prime * result + ((getStatus() == null) ? 0 : getStatus().hashCode());
        result = prime * result + ((getCreateTime() == null) ? 0 : getCreateTime().hashCode());
        result = prime * result + ((getPhImg() == null) ? 0 : getPhImg().hashCode());
        result = prime * result + ((getPhName() == null) ? 0 : getPhName().hashCode());
        result = prime * result + ((getPhBh() == null) ? 0 : getPhBh().hashCode());
        result = prime * result + ((getPresentTypeId() == null) ? 0 : getPresentTypeId().hashCode());
        result = prime * result + ((getMemo() == null) ? 0 : getMemo().hashCode());
        return result;
    }
}
