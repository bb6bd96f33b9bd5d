/*
 * Serializable carrier of one message: its content, content type, source and target, all plain
 * strings that are set and read without any checks.
 */
package com.garneno.common.msgcenter.domain;

import java.io.Serializable;

/**
 * 消息：发送目标为以 ";" 分隔的号码或账号
 */
public class Message implements Serializable {

	private static final long serialVersionUID = 1L;
	private String content;
	private String contentType;
	private String sendSource;
	private String sendTarget;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getSendSource() {
		return sendSource;
	}

	public void setSendSource(String sendSource) {
		this.sendSource = sendSource;
	}

	public String getSendTarget() {
		return sendTarget;
	}

	public void setSendTarget(String sendTarget) {
		this.sendTarget = sendTarget;
	}
}
