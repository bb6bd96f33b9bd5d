/*
 * Converts domain hierarchies into EasyUI tree nodes: administrative areas, and security resources
 * with their actions and check states optionally mixed in. Both converters walk the input
 * recursively. Each builds one node per item and attaches the converted child list as that node's
 * children. A null input collection yields null, which leaves a node's children unset. An empty
 * collection yields an empty list.
 */
package com.garneno.b2b.support.easyui;

import com.garneno.b2b.basic.domain.Area;
import com.garneno.security.domain.Action;
import com.garneno.security.domain.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * EasyUI相关转换
 */
public class EasyUIUtils {

	/**
	 * 转换行政区域树形结构
	 */
	public final static Collection<TreeNode> convertTreeFromHierarchyArea(Collection<Area> areaLst){
		
		// Null returns null rather than an empty list, so an area whose child collection is null
		// keeps no children on its node.
		if(areaLst == null){
			return null;
		}
		
		Collection<TreeNode> treeNodeLst = new ArrayList<TreeNode>();
		
		for(Area area : areaLst){
			
			TreeNode treeNode = new TreeNode();
			treeNode.setText(area.getName());
			treeNode.setId(new Long(area.getAreaId()));
			treeNodeLst.add(treeNode);
			Collection<TreeNode> childTreeNodeLst = convertTreeFromHierarchyArea(area.getChildArea());
			
			if(childTreeNodeLst != null){
				treeNode.setChildren(childTreeNodeLst);
			}
		}
		
		return treeNodeLst;
	}
	
	/**
	 * 转换资源树型结构 
	 */
	public final static Collection<TreeNode> convertTreeFromHierarchyResource(Collection<Resource> resourceLst){
		return convertTreeFromHierarchyResource(resourceLst, null, null, null);
	}
	
	public final static Collection<TreeNode> convertTreeFromHierarchyResource(Collection<Resource> resourceLst, Map<Long, Collection<Action>> resourceActionMap){
		return convertTreeFromHierarchyResource(resourceLst, resourceActionMap, null, null);
	}
	
	public final static Collection<TreeNode> convertTreeFromHierarchyResource(Collection<Resource> resourceLst, Map<Long, Collection<Action>> resourceActionMap, Collection<Long> checkedResourceIdArray, Collection<Long> checkedActionIdArray){
		
		if(resourceLst == null){
			return null;
		}
		
		Collection<TreeNode> treeNodeLst = new ArrayList<TreeNode>();
		
		for(Resource resource : resourceLst){
			
			TreeNode treeNode = new TreeNode();
			treeNode.setText(resource.getResourceName());
			treeNode.setId(resource.getResourceId());
			// Check state is written only when a checked-id collection is given; otherwise the
			// node keeps its default.
			if(checkedResourceIdArray != null){
				treeNode.setChecked(checkedResourceIdArray.contains(resource.getResourceId()));
			}
			treeNodeLst.add(treeNode);
			if(resourceActionMap != null){
				if(resourceActionMap.containsKey(resource.getResourceId())){
					// Action nodes go into the same list right after their resource node, so they
					// appear as siblings, not children; e.g. resource "Order" with caption "Edit"
					// gives a sibling node "Order-Edit".
					for(Action action : resourceActionMap.get(resource.getResourceId())){
						TreeNode actionNode = new TreeNode();
						actionNode.setId(action.getActionId());
						actionNode.setText(resource.getResourceName() + "-" + action.getCaption());
						if(checkedActionIdArray != null){
							actionNode.setChecked(checkedActionIdArray.contains(action.getActionId()));
						}
						// These attributes mark the node as an action and carry its owning
						// resource id, so a tree consumer can tell action nodes from resource
						// nodes.
						Map<String, Object> actionAttrib = new HashMap<String, Object>();
						actionAttrib.put("type", "action");
						actionAttrib.put("resource", action.getResourceId());
						actionNode.setAttributes(actionAttrib);
						treeNodeLst.add(actionNode);
					}
				}
			}
			// The same map and checked sets are passed down, so nested resources also get their
			// actions and check states.
			Collection<TreeNode> childTreeNodeLst = convertTreeFromHierarchyResource(resource.getChildrenResources(), resourceActionMap, checkedResourceIdArray, checkedActionIdArray);
			
			if(childTreeNodeLst != null){
				treeNode.setChildren(childTreeNodeLst);
			}
		}
		
		return treeNodeLst;
	}
	
}
