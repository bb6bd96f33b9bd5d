/*
 * Drives FlagCacheManager with an in-memory row list as its mapper, counting caches and a 50 ms
 * watch interval. The first test expects one load per cache at startup and none while versions
 * stay the same. After J07's AREA row changes, it expects a second load only for the cache with
 * branch id "". The second test expects checks to continue after the mapper throws twice.
 */
package com.garneno.common.cache;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class FlagCacheManagerTest {

	/**
	 * CopyOnWriteArrayList, because the manager's checks may read rows while the test thread
	 * replaces entries.
	 */
	private final List<FlagCacheDomain> rows = new CopyOnWriteArrayList<FlagCacheDomain>();

	private static FlagCacheDomain row(String key, String branchId, String version) {
		FlagCacheDomain d = new FlagCacheDomain();
		d.setFlagKey(key);
		d.setBranchId(branchId);
		d.setFlagVersion(version);
		return d;
	}

	/**
	 * Counts loadFlagCache calls instead of loading anything; key AREA means only AREA rows should
	 * matter.
	 */
	private static class Cache extends FlagCacheImp {
		final AtomicInteger loads = new AtomicInteger();
		private final String branchId;

		Cache(String branchId) {
			this.branchId = branchId;
		}

		protected String getFlagKey() {
			return "AREA";
		}

		public String getBranchId() {
			return branchId;
		}

		public void loadFlagCache() {
			loads.incrementAndGet();
		}
	}

	@Test
	public void reloadsWhenTheVersionChangesAndNotOtherwise() throws Exception {
		rows.add(row("AREA", "J06", "1"));
		rows.add(row("AREA", "J07", "1"));
		rows.add(row("OTHER", "J06", "1"));
		Cache all = new Cache(""), j06 = new Cache("J06");
		FlagCacheManager manager = new FlagCacheManager();
		manager.setFlagCacheMapper(() -> rows);
		manager.setFlagCaches(Arrays.<FlagCache>asList(all, j06));
		manager.setWatchSeconds(50);
		manager.afterPropertiesSet();
		assertEquals(1, all.loads.get());
		assertEquals(1, j06.loads.get());
		assertEquals("1", j06.getFlagVersion());

		Thread.sleep(300);
		assertEquals(1, all.loads.get());
		assertEquals(1, j06.loads.get());

		rows.set(1, row("AREA", "J07", "2"));
		// The OTHER row has a different key and J07 is not J06, so j06 must stay at one load while
		// the "" cache reloads.
		rows.set(2, row("OTHER", "J06", "2"));
		for (int i = 0; i < 100 && all.loads.get() < 2; i++) {
			Thread.sleep(20);
		}
		// Extra wait so that a wrong reload of j06 has time to show up before the assertions.
		Thread.sleep(200);
		assertEquals(2, all.loads.get());
		assertEquals("2", all.getFlagVersion());
		assertEquals(1, j06.loads.get());
	}

	@Test
	public void failedChecksAreTriedAgain() throws Exception {
		rows.add(row("AREA", "J06", "1"));
		AtomicInteger checks = new AtomicInteger();
		Cache cache = new Cache("");
		FlagCacheManager manager = new FlagCacheManager();
		manager.setFlagCacheMapper(() -> {
			if (checks.incrementAndGet() <= 2) {
				throw new IllegalStateException("database down");
			}
			return rows;
		});
		manager.setFlagCaches(Arrays.<FlagCache>asList(cache));
		manager.setWatchSeconds(50);
		manager.afterPropertiesSet();
		for (int i = 0; i < 100 && cache.loads.get() == 0; i++) {
			Thread.sleep(20);
		}
		assertEquals(1, cache.loads.get());
		assertEquals("1", cache.getFlagVersion());
	}
}
