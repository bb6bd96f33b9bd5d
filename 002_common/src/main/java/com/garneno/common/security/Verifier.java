/*
 * Marker type with no methods, passed to authenticate and login.
 */
package com.garneno.common.security;

public interface Verifier{
}
