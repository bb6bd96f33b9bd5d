/*
 * Extends CustService with display texts for its type and status codes. It only stores these
 * texts, so codes and names agree only if whoever fills the object sets both.
 */
package com.garneno.b2b.info.vo;

import com.garneno.b2b.info.domain.CustService;

/** 
 * @Description: 在线客服列表行
 */
public class CustServiceVO extends CustService {

	private static final long serialVersionUID = 1L;

	/** 类型名称 */
	private String typeName;
	/** 状态名称 */
	private String statusName;

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
}
