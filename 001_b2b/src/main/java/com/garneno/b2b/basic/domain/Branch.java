/*
 * Carries a branch record: a string id, a name and a custAreaList value, with plain accessors and
 * no checks.
 */
package com.garneno.b2b.basic.domain;

import java.io.Serializable;

public class Branch implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String branchId;

	private String name;

	/**
	 * Held as one String; this class does no splitting or parsing of it.
	 */
	private String custAreaList;

	public String getBranchId()
	{
		return branchId;
	}

	public void setBranchId(String branchId)
	{
		this.branchId = branchId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getCustAreaList()
	{
		return custAreaList;
	}

	public void setCustAreaList(String custAreaList)
	{
		this.custAreaList = custAreaList;
	}
}
