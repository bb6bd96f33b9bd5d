/*
 * Serializable bean for one fleegoods record, edited through MerchandiseFleeGoodsController. Its
 * underscore-named accessors give properties such as merchandise_fleegoods_id, and Spring binds
 * request parameters with those same names into a new instance on save. The accessors come first
 * and the fields follow them.
 */
package com.garneno.b2b.merchandise.domain;

import java.io.Serializable;
import java.util.Date;

public class MerchandiseFleeGoods implements Serializable {

	/**
	 * 商品进仓规则(分公司使用)
	 */
	private static final long serialVersionUID = 8845605213707443544L;

	/**
	 * The save handler checks this value to choose between inserting and updating.
	 */
	public Integer getMerchandise_fleegoods_id() {
		return merchandise_fleegoods_id;
	}
	public void setMerchandise_fleegoods_id(Integer merchandise_fleegoods_id) {
		this.merchandise_fleegoods_id = merchandise_fleegoods_id;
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
	public Integer getIngoods_sort() {
		return ingoods_sort;
	}
	public void setIngoods_sort(Integer ingoods_sort) {
		this.ingoods_sort = ingoods_sort;
	}
	public Integer getForbid_sign() {
		return forbid_sign;
	}
	public void setForbid_sign(Integer forbid_sign) {
		this.forbid_sign = forbid_sign;
	}
	public Date getStart_date() {
		// The getter and setter for start_date sit apart from each other, with the setter after
		// bill_money.
		return start_date;
	}
	/**
	 * A Boolean wrapper, so null stands for "not supplied" and is distinct from false.
	 */
	public Boolean getIs_enable() {
		return is_enable;
	}
	public void setIs_enable(Boolean is_enable) {
		this.is_enable = is_enable;
	}
	public Double getUnite_minimum_price() {
		return unite_minimum_price;
	}
	public void setUnite_minimum_price(Double unite_minimum_price) {
		this.unite_minimum_price = unite_minimum_price;
	}
	public Double getSort_minimum_price() {
		return sort_minimum_price;
	}
	public void setSort_minimum_price(Double sort_minimum_price) {
		this.sort_minimum_price = sort_minimum_price;
	}
	public Double getBill_money() {
		return bill_money;
	}
	public void setBill_money(Double bill_money) {
		this.bill_money = bill_money;
	}
	public void setStart_date(Date start_date) {
		this.start_date = start_date;
	}


	/**
	 * Null until the record is stored; the mapper's get, update and delete calls take this key.
	 */
	private Integer merchandise_fleegoods_id;	
	/**
	 * An Integer here, whereas Merchandise keeps its branch id as a String.
	 */
	private Integer branch_id;				//关联分公司
	private Integer merchandise_id;			//关联商品
	private Boolean is_enable;		
	private Integer ingoods_sort;			//进货排序
	private Integer forbid_sign;			//禁止标识
	private Date start_date;				//起始日期(商品)
	/**
	 * The three price fields are Double wrappers and stay null when the form omits them.
	 */
	private Double unite_minimum_price;		//联合最低进价
	private Double sort_minimum_price;		//配送点最低进价
	private Double bill_money;				//战略金额(开票金额)
	/**
	 * Like the other wrappers here, this stays null until set, which is not the same as a limit of
	 * zero.
	 */
	private Integer number_limit;			//规格数量限制
	private Boolean ingoods_number_limit;	// 是否编辑限制商品规格数量
	public void setNumber_limit(Integer number_limit) {
		this.number_limit = number_limit;
	}
	
	public void setIngoods_number_limit(Boolean ingoods_number_limit) {
		this.ingoods_number_limit = ingoods_number_limit;
	}
	public Boolean getIngoods_number_limit() {
		return ingoods_number_limit;
	}
	public Integer getNumber_limit() {
		return number_limit;
	}

}
