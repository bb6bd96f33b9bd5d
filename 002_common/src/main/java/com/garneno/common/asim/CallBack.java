/*
 * Receives a send's numeric result code, zero meaning no error.
 */
package com.garneno.common.asim;

public interface CallBack {
	void ReturnCode(long nErrCode);
}
