/*
 * Checked exception with only the default constructor, so it carries no message or cause.
 */
package com.garneno.common.support;

public class DataxException extends Exception {

	private static final long serialVersionUID = 1L;
}
