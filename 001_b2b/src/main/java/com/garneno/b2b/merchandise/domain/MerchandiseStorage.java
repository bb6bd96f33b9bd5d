/*
 * Serializable holder of one stock row, which a Merchandise carries through its unannotated
 * storage property. It uses underscore-named properties in the same style as MerchandiseFleeGoods.
 */
package com.garneno.b2b.merchandise.domain;

import java.io.Serializable;

public class MerchandiseStorage implements Serializable {

	private Integer merchandise_storage_id;	// 商品库存ID
	private Integer branch_id;				// 关联分公司
	/**
	 * An Integer, while Merchandise.merchandiseId is a Long, so matching the two needs a
	 * conversion.
	 */
	private Integer merchandise_id;			// 关联商品ID
	private String exterior_system_id;		// 外部系统编号
	/**
	 * An Integer wrapper, so a null value means the quantity was never loaded, which is distinct
	 * from a stock of zero.
	 */
	private Integer storage_number;			// 商品库存数量

	public Integer getMerchandise_storage_id() {
		return merchandise_storage_id;
	}
	public void setMerchandise_storage_id(Integer merchandise_storage_id) {
		this.merchandise_storage_id = merchandise_storage_id;
	}
	public Integer getBranch_id() {
		return branch_id;
	}
	public void setBranch_id(Integer branch_id) {
		this.branch_id = branch_id;
	}	
	public Integer getMerchandise_id() {
		return merchandise_id;
	}
	public void setMerchandise_id(Integer merchandise_id) {
		this.merchandise_id = merchandise_id;
	}
	public String getExterior_system_id() {
		return exterior_system_id;
	}
	public void setExterior_system_id(String exterior_system_id) {
		this.exterior_system_id = exterior_system_id;
	}
	public Integer getStorage_number() {
		return storage_number;
	}
	public void setStorage_number(Integer storage_number) {
		this.storage_number = storage_number;
	}
}
