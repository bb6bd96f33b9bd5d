/*
 * Keeps every area in memory, keyed by area id and grouped by parent id, and rebuilds both maps in
 * loadFlagCache under the flag key AREA_CACHE_CHANGED. Single lookups read the maps under the
 * inherited read lock. Hierarchy queries clone the cached area and, recursively, its children, so
 * callers get their own tree with childArea filled, optionally cut at a level. Lookups upper-case
 * the requested id, so they match only areas whose stored id is upper case.
 */
package com.garneno.b2b.basic.service;

import com.garneno.b2b.basic.dao.AreaMapper;
import com.garneno.b2b.basic.domain.Area;
import com.garneno.common.cache.FlagCacheImp;
import com.garneno.platform.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("areaService")
public class AreaServiceImpl extends FlagCacheImp implements AreaService
{
	private static final Logger log = LoggerFactory.getLogger(AreaServiceImpl.class);

	/**
	 * Flag key handed to the FlagCacheImp base through getFlagKey.
	 */
	private static final String CHECK_AREA_CACHE_IS_CHANGED_FLAG = "AREA_CACHE_CHANGED";

	// 只作读取时使用，不可以被修改
	private volatile Map<String, Area> areaMap;

	// 只作读取时使用，不可以被修改
	private volatile Map<String, List<Area>> areaLevelMap;

	@Resource(name = "areaMapper")
	private AreaMapper areaMapper;

	// 加载全部地区，并按上级地区分组；填满后再替换，读取时不会看到装到一半的表
	public void loadFlagCache()
	{
		Map<String, Area> areaMap = new HashMap<String, Area>();

		Map<String, List<Area>> areaLevelMap = new HashMap<String, List<Area>>();

		List<Area> areas = areaMapper.selectAll();

		for (Area area : areas)
		{
			// An area with no parent but a level type above 1 is filed under parent "0"; a level-1
			// area without a parent keeps its null or empty parentId, which then becomes its
			// grouping key.
			if (StringUtils.isNullOrEmpty(area.getParentId()) && area.getLevelType() > 1)
			{
				area.setParentId("0");
			}

			areaMap.put(area.getAreaId(), area);

			// Children are grouped by parent id, and each list keeps the order selectAll returned.
			List<Area> areaList = areaLevelMap.get(area.getParentId());
			if (areaList == null)
			{
				areaList = new ArrayList<Area>();
				areaLevelMap.put(area.getParentId(), areaList);
			}

			areaList.add(area);
		}
		this.areaMap = areaMap;
		this.areaLevelMap = areaLevelMap;

		log.info("initalization area finished, cache " + areaMap.size() + " entries.");
	}

	/**
	 * Fills parent.childArea with clones of its cached children, depth first; when maxLevel > 0, a
	 * child whose level type exceeds it is skipped together with its whole subtree, so with
	 * maxLevel 2 a level-3 child and its level-4 descendants never appear. Leaves with no entry in
	 * areaLevelMap keep childArea as clone produced it.
	 */
	private void recursionLevelMap(Area parent, int maxLevel)
	{
		if (parent == null)
		{
			return;
		}

		List<Area> subArea = areaLevelMap.get(parent.getAreaId());
		if (subArea == null)
		{
			return;
		}

		// 为阻止跟areaMap中的引用共享，这里需要new一个
		parent.setChildArea(new ArrayList<Area>());
		for (Area area : subArea)
		{
			if (maxLevel > 0)
			{
				if (area.getLevelType() > maxLevel)
				{
					continue;
				}
			}
			// 为阻止跟areaMap中的引用共享，这里需要new一个

			Area newArea = (Area) area.clone();
			parent.getChildArea().add(newArea);

			recursionLevelMap(newArea, maxLevel);
		}
	}

	@Override
	public Area getByAreaId(String areaId)
	{
		if (areaId != null)
		{
			areaId = areaId.toUpperCase();
		}

		// The read lock is held only around the map read and is released in finally even if the
		// read throws.
		readWriteLock.readLock().lock();
		try
		{
			return areaMap.get(areaId);
		}
		finally
		{
			readWriteLock.readLock().unlock();
		}
	}

	@Override
	public Collection<Area> getChildArea(String areaId)
	{
		// areaLevelMap以上级地区ID为键
		Area area = getByAreaId(areaId);
		// Returns the cached list itself rather than a copy, so callers must not change it; an
		// area with no children yields null, as does an unknown id.
		return area == null ? null : areaLevelMap.get(area.getAreaId());
	}

	/**
	 * 返回结果只应用于展示，不应该修改其中得值，maxLevel大于0时只取至该级别的树
	 */
	@Override
	public Collection<Area> getAreaHierarchy(List<String> areaIdLst, int maxLevel)
	{
		// Ids that resolve to no area are skipped while the order of the rest is kept: ["A","X"]
		// with X unknown gives one tree.
		Collection<Area> areaLst = new ArrayList<Area>();

		for (String areaId : areaIdLst)
		{
			Area area = getAreaHierarchy(areaId, maxLevel);
			if (area != null)
			{
				areaLst.add(area);
			}
		}

		return areaLst;
	}

	@Override
	public Area getAreaHierarchy(String areaId, int maxLevel)
	{
		if (areaId != null)
		{
			areaId = areaId.toUpperCase();
		}

		Area area = getByAreaId(areaId);
		if (area == null)
		{
			return null;
		}

		// The root is cloned before recursionLevelMap sets its childArea, so the cached instance
		// is left as it is; the level limit applies only to descendants, never to the root itself.
		Area newArea = (Area) area.clone();

		recursionLevelMap(newArea, maxLevel);

		return newArea;
	}

	@Override
	public Collection<Area> getAllArea()
	{
		readWriteLock.readLock().lock();
		try
		{
			// Returns the live values view of the map held at call time; a later reload assigns a
			// new map, and this view keeps showing the old one.
			return areaMap.values();
		}
		finally
		{
			readWriteLock.readLock().unlock();
		}
	}

	@Override
	public Area getParent(String areaId)
	{
		if (areaId != null)
		{
			areaId = areaId.toUpperCase();
		}

		readWriteLock.readLock().lock();
		try
		{
			Area area = getByAreaId(areaId);
			// An area with no parent gives null; an orphan above level 1 has parent "0" and yields
			// whatever area is stored under "0", or null.
			if (area == null || StringUtils.isNullOrEmpty(area.getParentId()))
			{
				return null;
			}

			return getByAreaId(area.getParentId());
		}
		finally
		{
			readWriteLock.readLock().unlock();
		}
	}

	@Override
	protected String getFlagKey()
	{
		return CHECK_AREA_CACHE_IS_CHANGED_FLAG;
	}
}
