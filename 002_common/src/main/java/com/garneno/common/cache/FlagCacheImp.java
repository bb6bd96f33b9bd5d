/*
 * Abstract flag cache base giving subclasses a read-write lock, an in-memory version string that
 * starts empty, and a key-plus-branch toString.
 */
package com.garneno.common.cache;

import com.garneno.platform.util.StringUtils;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 旗标缓存实现
 * 
 */
public abstract class FlagCacheImp extends FlagCache {

	protected final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

	private String flagVersion = "";

	/**
	 * Empty unless a subclass overrides it, so such a cache matches rows of any branch during
	 * version checks.
	 */
	public String getBranchId() {
		return "";
	}

	public String getFlagVersion() {
		return flagVersion;
	}

	public void setFlagVersion(String flagVersion) {
		this.flagVersion = flagVersion;
	}

	/**
	 * 返回旗标key，有医院号时附加在方括号中
	 */
	public String toString() {
		if (StringUtils.isNullOrEmpty(getBranchId())) {
			return getFlagKey();
		} else {
			return getFlagKey() + "[" + getBranchId() + "]";
		}
	}
}
