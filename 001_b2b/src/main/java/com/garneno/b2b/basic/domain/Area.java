/*
 * Holds one node of an area tree (id, name, parent id, int level, child list); clone gives a copy
 * whose child list can be changed without touching the original's.
 */
package com.garneno.b2b.basic.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Area implements Serializable, Cloneable
{
	private static final long serialVersionUID = 1L;

	private String areaId;

	private String name;

	private String parentId;

	private int levelType;

	/**
	 * Null until set; clone keeps a null list as null rather than creating an empty one.
	 */
	private List<Area> childArea;

	public String getAreaId()
	{
		return areaId;
	}

	public void setAreaId(String areaId)
	{
		this.areaId = areaId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getParentId()
	{
		return parentId;
	}

	public void setParentId(String parentId)
	{
		this.parentId = parentId;
	}

	public int getLevelType()
	{
		return levelType;
	}

	public void setLevelType(int levelType)
	{
		this.levelType = levelType;
	}

	public List<Area> getChildArea()
	{
		return childArea;
	}

	public void setChildArea(List<Area> childArea)
	{
		this.childArea = childArea;
	}
	/**
	 * 复制一份，下级地区列表为新的列表
	 */
	@Override
	public Object clone()
	{
		try
		{
			Area area = (Area) super.clone();
			if (childArea != null)
			{
				// Only the list is new: the copy shares the same child Area objects, so adding or
				// removing children in the copy leaves the original alone, but editing a child
				// shows in both.
				area.childArea = new ArrayList<Area>(childArea);
			}
			return area;
		}
		catch (CloneNotSupportedException e)
		{
			// Area implements Cloneable, so super.clone is not expected to reach this branch.
			throw new IllegalStateException(e);
		}
	}
}
