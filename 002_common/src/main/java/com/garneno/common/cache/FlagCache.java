/*
 * Declares what a versioned flag cache exposes: a key, a branch id, a readable and settable
 * version string, and a reload method.
 */
package com.garneno.common.cache;

/**
 * 旗标缓存：FlagCacheManager 按 key、医院号比对版本，版本变化时重新加载
 */
public abstract class FlagCache {

	protected abstract String getFlagKey();

	public abstract String getBranchId();

	public abstract String getFlagVersion();

	public abstract void setFlagVersion(String flagVersion);

	public abstract void loadFlagCache();
}
