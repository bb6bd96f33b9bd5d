/*
 * Carries one parameter record; every field is a wrapper or reference type, so each reads null
 * until set.
 */
package com.garneno.b2b.basic.domain;

import java.io.Serializable;

/**
 * 基础参数：类型 + 键 + 值
 */
public class BasicParam implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	/**
	 * Integer rather than int, so an unset type is null, not 0.
	 */
	private Integer type;
	private String key;
	private String value;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
