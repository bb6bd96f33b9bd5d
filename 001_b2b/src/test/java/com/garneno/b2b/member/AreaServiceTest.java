/*
 * Checks AreaService lookups against the seeded area tree: direct children, the parent, the full
 * list, and nested hierarchies cut off at a depth. Areas are compared by their id sets, so the
 * order the service returns them in is not tested. Both the single-root and the list-of-roots
 * forms of getAreaHierarchy are covered.
 */
package com.garneno.b2b.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garneno.b2b.WebTestSupport;
import com.garneno.b2b.basic.domain.Area;
import com.garneno.b2b.basic.service.AreaService;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** areas, on the seeded 湖北省 420000 > 武汉市 420100 > 江岸区 420102, 武昌区 420106; 宜昌市 420500 > 西陵区 420502 */
public class AreaServiceTest extends WebTestSupport {

	@Autowired
	private AreaService areaService;

	/**
	 * Collects the areaId of each area into a set, so duplicates collapse and order is ignored.
	 */
	private static Set<String> ids(Collection<Area> areas) {
		Set<String> ids = new HashSet<String>();
		for (Area a : areas) {
			ids.add(a.getAreaId());
		}
		return ids;
	}

	private static Set<String> ids(String... ids) {
		return new HashSet<String>(Arrays.asList(ids));
	}

	@Test
	public void childrenParentAllAndHierarchyUpToALevel() throws Exception {
		assertEquals(ids("420102", "420106"), ids(areaService.getChildArea("420100")));
		assertEquals("420100", areaService.getParent("420102").getAreaId());
		// A province has no parent, so the lookup returns null.
		assertNull(areaService.getParent("420000"));
		// containsAll rather than equals, because the full list holds more areas than the three
		// checked, including 110000 outside the Hubei tree.
		assertTrue(ids(areaService.getAllArea()).containsAll(ids("110000", "420000", "420502")));

		// Depth 2 keeps the province and its cities; the cities then carry empty child lists, not
		// null, since isEmpty is called on them.
		Area toCity = areaService.getAreaHierarchy("420000", 2);
		assertEquals(ids("420100", "420500"), ids(toCity.getChildArea()));
		for (Area city : toCity.getChildArea()) {
			assertTrue(city.getChildArea().isEmpty());
		}
		// Depth 0 loads the tree with no cut-off, so each city comes with its districts.
		Area whole = areaService.getAreaHierarchy("420000", 0);
		for (Area city : whole.getChildArea()) {
			assertEquals("420100".equals(city.getAreaId()) ? ids("420102", "420106") : ids("420502"), ids(city.getChildArea()));
		}
		// The list form returns one root per given id; at depth 1 each root stands alone.
		assertEquals(ids("420000", "110000"), ids(areaService.getAreaHierarchy(Arrays.asList("420000", "110000"), 1)));
		assertTrue(areaService.getAreaHierarchy("420000", 1).getChildArea().isEmpty());
	}
}
