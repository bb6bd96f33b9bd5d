/*
 * Serializable bean for one row that is attached to a fleegoods record and written by
 * MerchandiseFleeGoodsIdsMapper.saveFleedGoodsIds. All four fields are Integer wrappers, so each
 * one is null until it is set. The accessors are declared before the fields.
 */
package com.garneno.b2b.merchandise.domain;

import java.io.Serializable;

public class MerchandiseFleegoodsIds implements Serializable {

	/**
	 * 战略商品附加表
	 */
	private static final long serialVersionUID = 2374717546077868548L;

	public Integer getMerchandise_fleegoods_ids_id() {
		return merchandise_fleegoods_ids_id;
	}
	public void setMerchandise_fleegoods_ids_id(Integer merchandise_fleegoods_ids_id) {
		this.merchandise_fleegoods_ids_id = merchandise_fleegoods_ids_id;
	}
	public Integer getFleegoods_id() {
		return fleegoods_id;
	}
	public void setFleegoods_id(Integer fleegoods_id) {
		this.fleegoods_id = fleegoods_id;
	}
	public Integer getId_number() {
		return id_number;
	}
	public void setId_number(Integer id_number) {
		this.id_number = id_number;
	}
	public Integer getId_type() {
		return id_type;
	}
	public void setId_type(Integer id_type) {
		this.id_type = id_type;
	}

	/**
	 * This row's own key.
	 */
	private Integer merchandise_fleegoods_ids_id;
	/**
	 * Holds the Integer key of the fleegoods record this row is attached to.
	 */
	private Integer fleegoods_id;
	private Integer id_number;
	private Integer id_type;

}
