package com.garneno.b2b.info.domain;

import java.io.Serializable;

/**
 * 厂家主推专题的商品
 */
public class ManufacturerDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Long topicId;
	private Long merchandiseId;
	private Integer orderId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getTopicId() {
		return topicId;
	}

	public void setTopicId(Long topicId) {
		this.topicId = topicId;
	}

	public Long getMerchandiseId() {
		return merchandiseId;
	}

	public void setMerchandiseId(Long merchandiseId) {
		this.merchandiseId = merchandiseId;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}
}
