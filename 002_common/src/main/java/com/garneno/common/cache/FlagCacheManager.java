/*
 * Keeps in-memory flag caches in step with version rows read through the mapper. Once Spring has
 * set the properties, afterPropertiesSet runs one check at once and schedules the same task on a
 * daemon timer, if caches and mapper are both present. Each check matches every cache to rows by
 * key and branch and reloads it when the versions differ; destroy cancels the timer.
 */
package com.garneno.common.cache;

import com.garneno.platform.util.StringUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * 缓存管理器.
 * 
 */
public class FlagCacheManager implements InitializingBean, DisposableBean {

	private static final Logger log = LoggerFactory.getLogger(FlagCacheManager.class);

	/**
	 * Daemon, so it does not keep the JVM running.
	 */
	private final Timer timer = new Timer(true);
	private final CacheWatcher watcher = new CacheWatcher();

	private FlagCacheMapper flagCacheMapper;

	private List<FlagCache> flagCaches;

	/**
	 * 监听缓存更新缓存时间 默认5秒
	 */
	private long watchSeconds = 5000;

	@Override
	public void afterPropertiesSet() throws Exception {
		if (flagCaches != null && flagCaches.size() > 0 && flagCacheMapper != null) {
			log.info("start FlagCacheManager cache has:" + flagCaches.toString());
			// The first check runs on the calling thread, so caches load during startup; repeats
			// start 5 ms later and recur every watchSeconds milliseconds.
			watcher.run();
			timer.schedule(watcher, 5, watchSeconds);
		} else {
			log.debug("FlagCacheManager is empty");
		}
	}

	@Override
	public void destroy() {
		timer.cancel();
	}

	/**
	 * 监听更新线程
	 */
	private class CacheWatcher extends TimerTask {

		@Override
		public void run() {
			if (flagCaches != null && flagCaches.size() > 0 && flagCacheMapper != null) {
				try {
					log.debug("start check flag cache");
					List<FlagCacheDomain> flagCacheDomainList = flagCacheMapper.selectAll();
					for (FlagCache flagCache : flagCaches) {
						boolean isExpired = false;
						String newVersion = "";
						for (FlagCacheDomain flagCacheDomain : flagCacheDomainList) {
							// An empty cache branch id matches any row with the key; otherwise
							// branches must be equal. If several rows match, the last one sets
							// isExpired and newVersion.
							if (StringUtils.equals(flagCache.getFlagKey(), flagCacheDomain.getFlagKey())
									&& (StringUtils.isNullOrEmpty(flagCache.getBranchId())
											|| (!StringUtils.isNullOrEmpty(flagCache.getBranchId())
													&& StringUtils.equals(flagCache.getBranchId(),
															flagCacheDomain.getBranchId())))) {
								// Example: cache version "3" and row version "2" differ, so the
								// cache reloads and takes "2".
								isExpired = !StringUtils.equals(flagCache.getFlagVersion(), flagCacheDomain.getFlagVersion());
								newVersion = flagCacheDomain.getFlagVersion();
							}
						}
						if (isExpired) {
							log.info(flagCache.toString() + " is expried");
							// The version is stored only after the reload succeeds, so a failed load is
							// retried on the next run.
							flagCache.loadFlagCache();
							flagCache.setFlagVersion(newVersion);
							log.info("flagCache-" + flagCache.toString() + " updated！！！！！");
						} else {
							log.info("flagCache-" + flagCache.toString() + "not updated！！！！！");
						}

					}
				} catch (Exception e) {
					// A failed check is tried again on the next run, so the timer keeps going.
					log.error("check flag cache failed", e);
				}
			}

		}
	}

	// ---------------------------------- getter ------------------------------------------ //

	public FlagCacheMapper getFlagCacheMapper() {
		return flagCacheMapper;
	}

	public void setFlagCacheMapper(FlagCacheMapper flagCacheMapper) {
		this.flagCacheMapper = flagCacheMapper;
	}

	public long getWatchSeconds() {
		return watchSeconds;
	}

	/**
	 * In milliseconds despite the name, and read only when afterPropertiesSet schedules the timer.
	 */
	public void setWatchSeconds(long watchSeconds) {
		this.watchSeconds = watchSeconds;
	}

	public List<FlagCache> getFlagCaches() {
		return flagCaches;
	}

	public void setFlagCaches(List<FlagCache> flagCaches) {
		this.flagCaches = flagCaches;
	}
}
