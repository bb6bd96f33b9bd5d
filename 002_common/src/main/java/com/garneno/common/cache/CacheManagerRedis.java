/*
 * Extends the cache contract with hash, string, set and sorted-set operations keyed by string,
 * using Spring Data Redis tuples for scored results.
 */
package com.garneno.common.cache;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.springframework.data.redis.connection.RedisZSetCommands;

public interface CacheManagerRedis extends CacheManager {

	public boolean hSet(String key, String paramKey, String value);

	void hMSet(String key, Map<String, String> values);

	public String hGet(String key, String paramKey);

	public void hDelete(String key, String hashKey);

	/**
	 * Takes many key-value pairs together with one expiry Date shared by all of them.
	 */
	public boolean putPip(Map<String, Object> keySerializableMap, Date date);

	public void set(String key, final String value);

	public String getString(String key);

	public double putZset(String key, double score, String json);

	public Set<RedisZSetCommands.Tuple> getZsetWithScores(String key, long start, long end, int i);

	Long putSet(String key, String obj);

	Set<byte[]> getSet(String key);

	Long getSetSize(String key);

	Boolean putZsetZadd(String key, double score, String json);
}
