/*
 * Runs one remote command on its own thread through an SSHCommandExecutor built from the given
 * host, user and password. Type 1 runs "tail -f " plus the command, so type 1 with "app.log" runs
 * "tail -f app.log"; any other type runs it through bash. run blocks until the remote output ends.
 */
package com.garneno.common.ssh;

public class Commond extends Thread {
	private SSHCommandExecutor ssh;
	private static final String COMMOND_READ = "tail -f";
	private static final String COMMOND_BASH = "bash";
	private int commond_type;
	// 执行命令
	private String command;

	public SSHCommandExecutor getSsh() {
		return ssh;
	}

	public void setSsh(SSHCommandExecutor ssh) {
		this.ssh = ssh;
	}

	public Commond(String ipAddress, String username, String password,
			int commond_type, String commond) {
		ssh = new SSHCommandExecutor(ipAddress, username, password);

		this.commond_type = commond_type;
		this.command = commond;
	}

	@Override
	public void run() {
		if (commond_type == 1) {
			ssh.execute(COMMOND_READ + " " + command);
		} else {
			ssh.execute(COMMOND_BASH + " " + command);
		}
	}

}
