/*
 * Mutable carrier for one sale activity row together with merchandise details and an activity type
 * name, read and written only through plain getters and setters. Every field is a wrapper or
 * reference type, so anything not set reads as null, and no setter validates or converts its
 * input.
 */
package com.garneno.b2b.sale.vo;

import java.util.Date;

public class SaleActivityVO {

	private Long activityId;

	private String merchandiseCode;

	private String activityCode;

	private Integer state;

	/**
	 * Dates are stored and returned as the same mutable Date objects, so changing one outside this
	 * object changes the value held here.
	 */
	private Date startDate;

	private Date endDate;

	/**
	 * activityType and activityTypeId are separate fields; neither setter touches the other, so
	 * keeping them in agreement is up to the caller.
	 */
	private Long activityType;

	private String activityPolicy;

	private Long lowestAmount;

	private Long activityTypeId;

	/**
	 * activityTypeName is independent of both type ids and is never derived from them here.
	 */
	private String activityTypeName;

	/**
	 * orgmerchandiseCode is kept apart from merchandiseCode; no code here relates the two.
	 */
	private String orgmerchandiseCode;

	private String shortCode;

	private String merchandiseName;

	private String merchandiseSpec;

	public Long getActivityId() {
		return this.activityId;
	}

	public void setActivityId(Long value) {
		this.activityId = value;
	}

	public String getMerchandiseCode() {
		return this.merchandiseCode;
	}

	public void setMerchandiseCode(String value) {
		this.merchandiseCode = value;
	}

	public String getActivityCode() {
		return this.activityCode;
	}

	public void setActivityCode(String value) {
		this.activityCode = value;
	}

	public Integer getState() {
		return this.state;
	}

	public void setState(Integer value) {
		this.state = value;
	}

	public Date getStartDate() {
		return this.startDate;
	}

	public void setStartDate(Date value) {
		this.startDate = value;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date value) {
		this.endDate = value;
	}

	public Long getActivityType() {
		return this.activityType;
	}

	public void setActivityType(Long value) {
		this.activityType = value;
	}

	public String getActivityPolicy() {
		return this.activityPolicy;
	}

	public void setActivityPolicy(String value) {
		this.activityPolicy = value;
	}

	public Long getLowestAmount() {
		return this.lowestAmount;
	}

	public void setLowestAmount(Long value) {
		this.lowestAmount = value;
	}

	public Long getActivityTypeId() {
		return this.activityTypeId;
	}

	public void setActivityTypeId(Long value) {
		this.activityTypeId = value;
	}

	public String getActivityTypeName() {
		return activityTypeName;
	}

	public void setActivityTypeName(String activityTypeName) {
		this.activityTypeName = activityTypeName;
	}

	public String getOrgmerchandiseCode() {
		return orgmerchandiseCode;
	}

	public void setOrgmerchandiseCode(String orgmerchandiseCode) {
		this.orgmerchandiseCode = orgmerchandiseCode;
	}

	public String getShortCode() {
		return shortCode;
	}

	public void setShortCode(String shortCode) {
		this.shortCode = shortCode;
	}

	public String getMerchandiseName() {
		return merchandiseName;
	}

	public void setMerchandiseName(String merchandiseName) {
		this.merchandiseName = merchandiseName;
	}

	public String getMerchandiseSpec() {
		return merchandiseSpec;
	}

	public void setMerchandiseSpec(String merchandiseSpec) {
		this.merchandiseSpec = merchandiseSpec;
	}

}
