/*
 * Mutable bean for one node of a tree: a numeric id, a text, an optional checked flag, child nodes
 * and a map of extra attributes. Each is reached through a getter and setter, and none is checked
 * or defaulted.
 */
package com.garneno.b2b.support.easyui;

import java.util.Collection;
import java.util.Map;

public class TreeNode
{
	private Long id;

	private String text;

	/**
	 * Being a Boolean, checked can stay null, which is distinct from false.
	 */
	private Boolean checked;

	/**
	 * Holds further TreeNode values, so a whole tree nests through this field; it stays null until
	 * set.
	 */
	private Collection<TreeNode> children;

	private Map<String, Object> attributes;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public Boolean getChecked()
	{
		return checked;
	}

	public void setChecked(Boolean checked)
	{
		this.checked = checked;
	}

	public Collection<TreeNode> getChildren()
	{
		return children;
	}

	public void setChildren(Collection<TreeNode> children)
	{
		this.children = children;
	}

	public Map<String, Object> getAttributes()
	{
		return attributes;
	}

	public void setAttributes(Map<String, Object> attributes)
	{
		this.attributes = attributes;
	}
}
