/*
 * Holds one link between an article id, a topic id, a merchandise id and a sort order, with
 * getters and setters for each field. equals and hashCode both use all four fields and treat null
 * fields safely. Two records that agree field by field therefore match as set members or map keys.
 */
package com.garneno.b2b.info.domain;

import java.io.Serializable;

/**
 * 文章关联商品
 *
 */
public class ColumnInfo implements Serializable{
    /**
     * 文章ID
     */
	private Long infoId;
    /**
     * 专题ID
     */
    private Long columnId;
    /**
     * 商品ID
     */
    private Long merchandiseId;
    /**
     * 排序
     */
    private Integer orderId;
    
    /**
     * A fixed serialization version keeps serialized forms readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;


	/**
     * 文章ID
     */
    public Long getInfoId() {
        return infoId;
    }

    /**
     * 文章ID
     */
    public void setInfoId(Long infoId) {
        this.infoId = infoId;
    }

    /**
     * 专题ID
     *
     */
    public Long getColumnId() {
        return columnId;
    }

    /**
     * 专题ID
     *
     */
    public void setColumnId(Long columnId) {
        this.columnId = columnId;
    }

    /**
     * 商品ID
     */
    public Long getMerchandiseId() {
        return merchandiseId;
    }

    /**
     * 商品ID
     *
     */
    public void setMerchandiseId(Long merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    /**
     * 排序
     *
     */
    public Integer getOrderId() {
        return orderId;
    }

    /**
     * 排序
     *
     */
    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // plain ColumnInfo, even with identical fields.
        if (getClass() != that.getClass()) {
            return false;
        }
        ColumnInfo other = (ColumnInfo) that;
        // A null field matches only another null field; e.g. two records that differ only by
        // orderId, null versus 1, are not equal.
        return (this.getInfoId() == null ? other.getInfoId() == null : this.getInfoId().equals(other.getInfoId()))
            && (this.getColumnId() == null ? other.getColumnId() == null : this.getColumnId().equals(other.getColumnId()))
            && (this.getMerchandiseId() == null ? other.getMerchandiseId() == null : this.getMerchandiseId().equals(other.getMerchandiseId()))
            && (this.getOrderId() == null ? other.getOrderId() == null : this.getOrderId().equals(other.getOrderId()));
    }

    @Override
    public int hashCode() {
        // The hash uses the same four fields as equals, so equal records hash alike; with all
        // fields null it works out to 31, 961, 29791, then 923521. Changing a field through a
        // setter after the record is stored in a hash-based collection changes its hash, so it may
        // no longer be found there.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getInfoId() == null) ? 0 : getInfoId().hashCode());
        result = prime * result + ((getColumnId() == null) ? 0 : getColumnId().hashCode());
        result = prime * result + ((getMerchandiseId() == null) ? 0 : getMerchandiseId().hashCode());
        result = prime * result + ((getOrderId() == null) ? 0 : getOrderId().hashCode());
        return result;
    }
	
}
