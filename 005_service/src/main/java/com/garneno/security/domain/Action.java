/*
 * Serializable bean for an action, holding its id, the id of the resource it belongs to, a caption
 * and a URL, with plain getters and setters.
 */
package com.garneno.security.domain;

import java.io.Serializable;

public class Action implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long actionId;

	/**
	 * Id of the Resource this action sits under, linking the flat action list to the resource
	 * tree.
	 */
	private Long resourceId;

	private String caption;

	private String actionUrl;

	public Long getActionId() {
		return actionId;
	}

	public void setActionId(Long actionId) {
		this.actionId = actionId;
	}

	public Long getResourceId() {
		return resourceId;
	}

	public void setResourceId(Long resourceId) {
		this.resourceId = resourceId;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getActionUrl() {
		return actionUrl;
	}

	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}
}
