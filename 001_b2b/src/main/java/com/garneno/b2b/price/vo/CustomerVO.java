/*
 * Serializable holder for one customer's identity, short code, name, type and area, with an ID and
 * a name kept side by side for type and for area; every getter and setter reads or writes its
 * field directly, with no checks or conversion.
 */
package com.garneno.b2b.price.vo;

import java.io.Serializable;

public class CustomerVO implements Serializable {

	/**
	 * A fixed version stamp for Java serialization, so streams written before a compatible field
	 * change still deserialize.
	 */
	private static final long serialVersionUID = 8666152125472427821L;
	
	/**
	 * This is a primitive, so an unset customer ID reads as 0 and never as null.
	 */
	private long customerId;
	private String customerShortCode;
	/**
	 * A list of IDs as strings, kept apart from the single numeric customerId; the getter and
	 * setter pass the same array reference, so a caller's later edits to the array show up here.
	 */
	private String[] customerIDS;
	private String customerName;
	private long customerTypeId;
	private String customerTypeName;
	private long customerAreaId;
	private String customerAreaName;
	
	public long getCustomerId() {
		return customerId;
	}
	public void setCustomerId(long customerId) {
		this.customerId = customerId;
	}
	public String getCustomerShortCode() {
		return customerShortCode;
	}
	public void setCustomerShortCode(String customerShortCode) {
		this.customerShortCode = customerShortCode;
	}
	public String[] getCustomerIDS() {
		return customerIDS;
	}
	public void setCustomerIDS(String[] customerIDS) {
		this.customerIDS = customerIDS;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public long getCustomerTypeId() {
		return customerTypeId;
	}
	public void setCustomerTypeId(long customerTypeId) {
		this.customerTypeId = customerTypeId;
	}
	public String getCustomerTypeName() {
		return customerTypeName;
	}
	public void setCustomerTypeName(String customerTypeName) {
		this.customerTypeName = customerTypeName;
	}
	public long getCustomerAreaId() {
		return customerAreaId;
	}
	public void setCustomerAreaId(long customerAreaId) {
		this.customerAreaId = customerAreaId;
	}
	public String getCustomerAreaName() {
		return customerAreaName;
	}
	public void setCustomerAreaName(String customerAreaName) {
		this.customerAreaName = customerAreaName;
	}
	
}
