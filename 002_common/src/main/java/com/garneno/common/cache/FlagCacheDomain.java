/*
 * Serializable record of one flag row: key, branch id, version string and create and modify times,
 * with plain getters and setters.
 */
package com.garneno.common.cache;

import java.io.Serializable;
import java.util.Date;

/**
 * 缓存每个类旗标数据
 * 
 */
public class FlagCacheDomain implements Serializable {

	/**
	 * Kept fixed so instances serialized earlier still deserialize after compatible class changes.
	 */
	private static final long serialVersionUID = 6918055632070201497L;
	private String flagKey;// 缓存key值
	private String branchId;// 医院号
	/**
	 * FlagCacheManager reloads a cache when this differs from the cache's version at all, not only
	 * when it is higher.
	 */
	private String flagVersion;// 缓存版本号
	private Date modifyDate;// 修改时间
	private Date createDate;// 创建时间

	public String getFlagKey() {
		return flagKey;
	}

	public void setFlagKey(String flagKey) {
		this.flagKey = flagKey;
	}

	public String getBranchId() {
		return branchId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public String getFlagVersion() {
		return flagVersion;
	}

	public void setFlagVersion(String flagVersion) {
		this.flagVersion = flagVersion;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
