/*
 * Supplies all flag rows that FlagCacheManager compares cache versions against.
 */
package com.garneno.common.cache;

import java.util.List;

public interface FlagCacheMapper {

	List<FlagCacheDomain> selectAll();
	
}
