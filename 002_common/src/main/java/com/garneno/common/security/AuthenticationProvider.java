/*
 * Looks up a Principal by identity, turns a Verifier into an authenticated Principal or throws
 * AuthenticationException, and reads and writes each identity's last request time.
 */
package com.garneno.common.security;

import java.io.Serializable;
import java.util.Date;

public interface AuthenticationProvider {

	public Principal get(Serializable identity);
	
	public Principal authenticate(Verifier verifier) throws AuthenticationException;

	public Date getLastRequestTime(Serializable identity);
	
	public void setLastRequestTime(Date lastRequestTime,Serializable identity);
}
