/*
 * Contract for a key-value cache of Serializable values with an expiry, removal, size, clearing
 * and counter increments.
 */
package com.garneno.common.cache;

import java.io.Serializable;
import java.util.Date;

public interface CacheManager {
	
	public Serializable get(String key);
	
	public boolean put(String key, Serializable value, int expire);

	public boolean put(String key, Serializable value, Date expire);
	
	public Object remove(String key);
	
	public int getSize();
	
	public void clear();
	
	public long incr(String key);
	
	public long decr(String key);
	
	
}
