/*
 * Implements CacheManager on one xmemcached client built from an address string. Each operation
 * calls the client directly and rethrows any failure as an IllegalStateException that names the
 * operation and key, so callers never handle checked memcached exceptions. Expiry is given either
 * as seconds or as a Date turned into unix seconds, and the counters start from fixed values when
 * the key is absent. shutdown closes the client, and nothing here rebuilds it afterwards.
 */
package com.garneno.common.cache;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import net.rubyeye.xmemcached.MemcachedClient;
import net.rubyeye.xmemcached.XMemcachedClientBuilder;
import net.rubyeye.xmemcached.utils.AddrUtil;

/**
 * memcached 上的 CacheManager（过期时间单位：秒）
 */
public class MemcachedCacheManager implements CacheManager {

	private final MemcachedClient client;

	public MemcachedCacheManager(String address) throws IOException {
		// AddrUtil reads a whitespace-separated host:port list; building the client can fail with
		// IOException, which the constructor passes on.
		this.client = new XMemcachedClientBuilder(AddrUtil.getAddresses(address)).build();
	}

	@Override
	public Serializable get(String key) {
		try {
			return client.get(key);
		} catch (Exception e) {
			throw new IllegalStateException("memcached get " + key, e);
		}
	}

	@Override
	public boolean put(String key, Serializable value, int expire) {
		try {
			// Memcached reads an expire of 0 as no expiry and values up to 30 days as seconds from
			// now.
			return client.set(key, expire, value);
		} catch (Exception e) {
			throw new IllegalStateException("memcached set " + key, e);
		}
	}

	/**
	 * memcached 把大于 30 天的过期值当作 unix 时间，这里一律传到期的 unix 秒数
	 */
	@Override
	public boolean put(String key, Serializable value, Date expire) {
		// Date.getTime is in milliseconds, so dividing by 1000 gives unix seconds, far above the
		// 30-day limit and so read as an absolute time; Math.max keeps a pre-epoch Date from
		// becoming 0 or negative, and 0 would mean never expire.
		return put(key, value, (int) Math.max(1, expire.getTime() / 1000));
	}

	@Override
	public Object remove(String key) {
		try {
			return client.delete(key);
		} catch (Exception e) {
			throw new IllegalStateException("memcached delete " + key, e);
		}
	}

	@Override
	public int getSize() {
		try {
			int size = 0;
			// getStats returns one map per server, so the result is the total over all servers; a
			// missing curr_items makes parseInt fail and the call throws.
			for (Map<String, String> stats : client.getStats().values()) {
				size += Integer.parseInt(stats.get("curr_items"));
			}
			return size;
		} catch (Exception e) {
			throw new IllegalStateException("memcached stats", e);
		}
	}

	@Override
	public void clear() {
		try {
			client.flushAll();
		} catch (Exception e) {
			throw new IllegalStateException("memcached flush_all", e);
		}
	}

	/** 计数器不存在时从 1 开始 */
	@Override
	public long incr(String key) {
		try {
			return client.incr(key, 1, 1);
		} catch (Exception e) {
			throw new IllegalStateException("memcached incr " + key, e);
		}
	}

	/** 计数器不存在时为 0，memcached 的计数器不小于 0 */
	@Override
	public long decr(String key) {
		try {
			return client.decr(key, 1, 0);
		} catch (Exception e) {
			throw new IllegalStateException("memcached decr " + key, e);
		}
	}

	public void shutdown() throws IOException {
		client.shutdown();
	}
}
