/*
 * Stores a user account as a Principal and derives the principal identity by joining branchId and
 * userAgentId with a hyphen. Both login-time methods read the same lastLoginDate and turn it into
 * epoch milliseconds.
 */
package com.garneno.b2b.basic.domain;

import com.garneno.common.security.Principal;

import java.io.Serializable;
import java.util.Date;

public class UserAgent implements Principal, Serializable
{
	private static final long serialVersionUID = 1L;

	private Long userAgentId;

	private String branchId;

	private Long custId;

	private String areaId;

	private String loginName;

	private String loginPass;

	private Integer userType;

	private Integer status;

	private Date lastLoginDate;

	public Long getUserAgentId()
	{
		return userAgentId;
	}

	public void setUserAgentId(Long userAgentId)
	{
		this.userAgentId = userAgentId;
	}

	public String getBranchId()
	{
		return branchId;
	}

	public void setBranchId(String branchId)
	{
		this.branchId = branchId;
	}

	public Long getCustId()
	{
		return custId;
	}

	public void setCustId(Long custId)
	{
		this.custId = custId;
	}

	public String getAreaId()
	{
		return areaId;
	}

	public void setAreaId(String areaId)
	{
		this.areaId = areaId;
	}

	public String getLoginName()
	{
		return loginName;
	}

	public void setLoginName(String loginName)
	{
		this.loginName = loginName;
	}

	public String getLoginPass()
	{
		return loginPass;
	}

	public void setLoginPass(String loginPass)
	{
		this.loginPass = loginPass;
	}

	public Integer getUserType()
	{
		return userType;
	}

	public void setUserType(Integer userType)
	{
		this.userType = userType;
	}

	public Integer getStatus()
	{
		return status;
	}

	public void setStatus(Integer status)
	{
		this.status = status;
	}

	public Date getLastLoginDate()
	{
		return lastLoginDate;
	}

	public void setLastLoginDate(Date lastLoginDate)
	{
		this.lastLoginDate = lastLoginDate;
	}
	/**
	 * 分公司-用户ID，UserServiceImpl.get 按此拆分
	 */
	@Override
	public Serializable getIdentity()
	{
		// Concatenation turns a null part into the text "null": branchId "B01" with userAgentId 42
		// gives "B01-42", and an unset id gives "B01-null". Keeping branchId free of '-' keeps the
		// boundary between the two parts unambiguous.
		return branchId + "-" + userAgentId;
	}

	@Override
	public Long getLastLoginTime()
	{
		// Returns null, not 0, when no login date is set, so callers must handle a missing value.
		return lastLoginDate == null ? null : lastLoginDate.getTime();
	}

	@Override
	public Long getBizLastLoginTime()
	{
		// Delegates, so this always equals getLastLoginTime.
		return getLastLoginTime();
	}
}
