/*
 * Checks that SolrServiceFactoryImpl returns the service whose getBranchId matches, null for an
 * unknown branch, and the new match once setSolrServices replaces the list.
 */
package com.garneno.common.solr;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;

public class SolrServiceFactoryImplTest {

	private static SolrService service(String branchId) {
		// The proxy answers getBranchId with the given id and returns null for every other method.
		return (SolrService) Proxy.newProxyInstance(SolrService.class.getClassLoader(),
				new Class<?>[] { SolrService.class }, (p, m, a) -> "getBranchId".equals(m.getName()) ? branchId : null);
	}

	@Test
	public void findsTheServiceOfABranch() {
		SolrService j06 = service("J06"), j07 = service("J07"), j06b = service("J06");
		SolrServiceFactoryImpl factory = new SolrServiceFactoryImpl();
		factory.setSolrServices(List.of(j06, j07));
		assertSame(j06, factory.getSolrService("J06", SolrService.class));
		assertSame(j07, factory.getSolrService("J07", SolrService.class));
		assertNull(factory.getSolrService("J08", SolrService.class));

		// j06b has the same branch as j06, so finding j06b shows that no earlier answer is kept.
		factory.setSolrServices(List.of(j07, j06b));
		assertSame(j06b, factory.getSolrService("J06", SolrService.class));
	}
}
