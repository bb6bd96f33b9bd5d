/*
 * Runs SSHCommandExecutor and Commond against the SSH server set in ConfigUtils. The tests expect
 * execute to return the exit status and keep stdout lines, and a wrong password to give 0 with
 * empty output. They also expect closing the input stream mid-command to end execute, and Commond
 * type 2 to run a script file.
 */
package com.garneno.common.ssh;

import static org.junit.Assert.*;

import com.garneno.platform.util.ConfigUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** Against the sshd that bin/services.sh sets up (the ssh.* account, host key in known_hosts). */
public class SSHCommandExecutorTest {

	private SSHCommandExecutor ssh(String password) {
		return new SSHCommandExecutor(ConfigUtils.SSH_HOST, ConfigUtils.SSH_USER, password);
	}

	@Test
	public void executeKeepsTheOutputAndGivesTheExitStatus() {
		SSHCommandExecutor ssh = ssh(ConfigUtils.SSH_PASSWORD);
		assertEquals(0, ssh.execute("echo ssh-ok; whoami"));
		assertEquals(List.of("ssh-ok", ConfigUtils.SSH_USER), ssh.getStandardOutput());
		assertEquals(3, ssh(ConfigUtils.SSH_PASSWORD).execute("echo x; exit 3"));
	}

	@Test
	public void wrongPasswordLeavesTheOutputEmpty() {
		SSHCommandExecutor ssh = ssh("wrong-password");
		// A failed login still returns 0, so callers must check the output, not the status.
		assertEquals(0, ssh.execute("echo never"));
		assertTrue(ssh.getStandardOutput().isEmpty());
	}

	@Test(timeout = 20000)
	public void aFailingReadEndsTheCommand() throws Exception {
		SSHCommandExecutor ssh = ssh(ConfigUtils.SSH_PASSWORD);
		Thread run = new Thread(() -> ssh.execute("while :; do echo y; done"));
		run.start();
		// Waits until getIsStar reports the command as running, so that getInput gives the live
		// stream before it is closed.
		while (!ssh.getIsStar()) {
			Thread.sleep(10);
		}
		ssh.getInput().close();
		run.join(10000);
		assertFalse(run.isAlive());
	}

	@Test
	public void commondTypeTwoRunsAScriptWithBash() throws Exception {
		File script = File.createTempFile("commond", ".sh");
		script.deleteOnExit();
		Files.writeString(script.toPath(), "echo script ran as $(whoami)\n");
		// The temp file is made readable by all users so the SSH account can read it.
		script.setReadable(true, false);
		Commond commond = new Commond(ConfigUtils.SSH_HOST, ConfigUtils.SSH_USER, ConfigUtils.SSH_PASSWORD, 2,
				script.getPath());
		commond.start();
		commond.join(30000);
		assertEquals(List.of("script ran as " + ConfigUtils.SSH_USER), commond.getSsh().getStandardOutput());
	}
}
