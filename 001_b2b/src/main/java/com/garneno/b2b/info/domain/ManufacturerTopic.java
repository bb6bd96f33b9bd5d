/*
 * Holds one topic record: a Long topicId, manufacturerName, bussinessScope, a description and
 * picUrl, all read and written through plain accessors with no checks.
 */
package com.garneno.b2b.info.domain;

import java.io.Serializable;

/**
 * 厂家主推专题
 */
public class ManufacturerTopic implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long topicId;
	private String manufacturerName;
	private String bussinessScope;
	private String description;
	/**
	 * Only a String; nothing here checks that it is a well-formed URL.
	 */
	private String picUrl;

	public Long getTopicId() {
		return topicId;
	}

	public void setTopicId(Long topicId) {
		this.topicId = topicId;
	}

	public String getManufacturerName() {
		return manufacturerName;
	}

	public void setManufacturerName(String manufacturerName) {
		this.manufacturerName = manufacturerName;
	}

	public String getBussinessScope() {
		return bussinessScope;
	}

	public void setBussinessScope(String bussinessScope) {
		this.bussinessScope = bussinessScope;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
