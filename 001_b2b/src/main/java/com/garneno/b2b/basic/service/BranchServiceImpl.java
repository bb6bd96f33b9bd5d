/*
 * Puts a memcached-backed cache in front of BranchMapper. getById upper-cases the id, tries the
 * key "BRANCH-<id>", and on a miss loads the row from the mapper and caches it for 120. update
 * drops the cache entry before it writes, so the next read reloads from the database;
 * getAllBranches always goes straight to the mapper.
 */
package com.garneno.b2b.basic.service;

import com.garneno.b2b.basic.dao.BranchMapper;
import com.garneno.b2b.basic.domain.Branch;
import com.garneno.common.cache.CacheManager;
import com.garneno.platform.util.StringUtils;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("branchService")
public class BranchServiceImpl implements BranchService
{
	private static final String BRANCH_CACHE_PRE = "BRANCH";

	@Resource(name = "memcachedManager")
	public CacheManager memcachedManager;

	@Resource
	private BranchMapper branchMapper;

	private void addToCache(Branch branch)
	{
		// Key example: branch "AB1" becomes "BRANCH-AB1"; getById and update upper-case the id
		// first, so all three helpers build the same key.
		String cacheKey = BRANCH_CACHE_PRE + "-" + branch.getBranchId();
		// Only rows that were found are cached, so a lookup for an unknown id reaches the database
		// every time.
		memcachedManager.put(cacheKey, branch, 120);
	}

	private Branch getFromCache(String branchId)
	{
		String cacheKey = BRANCH_CACHE_PRE + "-" + branchId;
		return (Branch) memcachedManager.get(cacheKey);
	}

	private void removeCache(String branchId)
	{
		String cacheKey = BRANCH_CACHE_PRE + "-" + branchId;
		memcachedManager.remove(cacheKey);
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public Branch getById(String branchId)
	{
		// A null or empty id returns null without touching the cache or the database.
		if (StringUtils.isNullOrEmpty(branchId))
		{
			return null;
		}

		// 统一转换为大写

		branchId = branchId.toUpperCase();

		Branch branch = getFromCache(branchId);

		if (branch == null)
		{
			branch = branchMapper.selectByPrimaryKey(branchId);
			if (branch != null)
			{
				addToCache(branch);
			}
		}

		if (branch == null)
		{
			return null;
		}

		return branch;
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void update(Branch branch)
	{
		// A null id is passed through unchanged, and the eviction key then becomes "BRANCH-null".
		if (branch.getBranchId() != null)
		{
			branch.setBranchId(branch.getBranchId().toUpperCase());
		}

		// 先删除缓存
		removeCache(branch.getBranchId());
		// 再更新数据库

		branchMapper.updateByPrimaryKeySelective(branch);
	}

	@Override
	public List<Branch> getAllBranches() {
		// No caching and no transaction settings here, unlike getById.
		return branchMapper.selectAll();
	}

}
