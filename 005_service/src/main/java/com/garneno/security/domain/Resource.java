/*
 * Serializable bean for a resource node: id, name, parent id, numeric type, URL and sort number.
 * It also holds a child collection, which ResourceServiceImpl.getAllResourceHierarchy fills to
 * turn a flat list into a tree.
 */
package com.garneno.security.domain;

import java.io.Serializable;
import java.util.Collection;

public class Resource implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long resourceId;

	private String resourceName;

	/**
	 * A null value, or an id not found among resources of the same type, makes this node a root in
	 * getAllResourceHierarchy.
	 */
	private Long parentId;

	private Integer type;

	private String url;

	private Integer sortNo;

	/**
	 * getAllResourceHierarchy swaps in a fresh list on every node it returns, so any children set
	 * before that call are dropped.
	 */
	private Collection<Resource> childrenResources;

	public Long getResourceId() {
		return resourceId;
	}

	public void setResourceId(Long resourceId) {
		this.resourceId = resourceId;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	public Collection<Resource> getChildrenResources() {
		return childrenResources;
	}

	public void setChildrenResources(Collection<Resource> childrenResources) {
		this.childrenResources = childrenResources;
	}
}
