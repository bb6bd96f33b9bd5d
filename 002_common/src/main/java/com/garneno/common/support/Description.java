/*
 * Maps an object to a description value, possibly throwing DataxException.
 */
package com.garneno.common.support;

public interface Description {

	Object getDescription(final Object object) throws DataxException;
}
