/*
 * Checks getAllResourceHierarchy for resource type 2. It must return exactly one top-level
 * resource, "会员中心". That resource must have at least three children, and every child must also
 * carry type 2.
 */
package com.garneno.b2b.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garneno.b2b.WebTestSupport;
import com.garneno.security.domain.Resource;
import com.garneno.security.service.ResourceService;

import java.util.Collection;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class SecurityServiceTest extends WebTestSupport {

	@Autowired
	private ResourceService resourceService;

	@Test
	public void resourceHierarchyOfAType() {
		Collection<Resource> top = resourceService.getAllResourceHierarchy(2);
		assertEquals(1, top.size());
		Resource member = top.iterator().next();
		assertEquals("会员中心", member.getResourceName());
		assertTrue(member.getChildrenResources().size() >= 3);
		for (Resource child : member.getChildrenResources()) {
			assertEquals(Integer.valueOf(2), child.getType());
		}
	}
}
