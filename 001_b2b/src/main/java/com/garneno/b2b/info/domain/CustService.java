/*
 * Holds one online service entry with its reply and status, and also serves as a search filter
 * through startTime and endTime. createTime is a Date but the filter bounds are Strings, so
 * comparing them needs a conversion on one side.
 */
package com.garneno.b2b.info.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 在线客服（投诉咨询）
 */
public class CustService implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String custName;
	/** 类型：1 投诉 2 咨询 */
	private Integer type;
	private String title;
	private String content;
	/**
	 * Separate from content, so an entry can have content with a null reply.
	 */
	private String reply;
	/** 状态：0 待审批 1 已发布 */
	private Integer status;
	/**
	 * Date is mutable, and the getter and setter pass the same instance, so changing a returned
	 * Date changes this object's value.
	 */
	private Date createTime;
	/** 查询条件：起止日期 yyyy-MM-dd */
	private String startTime;
	private String endTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
