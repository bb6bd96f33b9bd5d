/*
 * Answers every JSch UserInfo callback with a fixed reply: the prompts return false, the secret
 * getters return null and messages are dropped.
 */
package com.garneno.common.ssh;

import com.jcraft.jsch.UserInfo;

/**
 * 密码登录时回答 JSch：密码由 Session.setPassword 给出，这里不再提示，未知主机一律拒绝
 */
public class MyUserInfo implements UserInfo {

	public String getPassphrase() {
		return null;
	}

	public String getPassword() {
		return null;
	}

	public boolean promptPassword(String message) {
		return false;
	}

	public boolean promptPassphrase(String message) {
		return false;
	}

	/**
	 * JSch asks this about unknown or changed host keys, and false refuses the connection.
	 */
	public boolean promptYesNo(String message) {
		return false;
	}

	public void showMessage(String message) {
	}
}
