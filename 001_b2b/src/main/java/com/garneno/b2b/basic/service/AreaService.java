package com.garneno.b2b.basic.service;

import com.garneno.b2b.basic.domain.Area;

import java.util.Collection;
import java.util.List;

/**
 * Area lookups; the hierarchy methods return copies for display, and maxLevel above 0 drops deeper
 * levels.
 */
public interface AreaService
{
	Area getByAreaId(String areaId);

	Collection<Area> getChildArea(String areaId);

	/**
	 * 多线程不安全，返回结果只用于展示
	 * 
	 * @param areaLst
	 * @param maxLevel
	 * @return
	 */
	Collection<Area> getAreaHierarchy(List<String> areaLst, int maxLevel);

	/**
	 * 多线程不安全，返回结果只用于展示
	 * 
	 * @param areaId
	 * @param maxLevel
	 * @return
	 */
	Area getAreaHierarchy(String areaId, int maxLevel);

	Collection<Area> getAllArea();

	Area getParent(String areaId);
}
