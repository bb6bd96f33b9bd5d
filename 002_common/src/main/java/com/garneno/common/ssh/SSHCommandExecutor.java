/*
 * Runs one shell command on a remote host over an SSH exec channel, with password login and strict
 * host-key checking, and collects each output line into a Vector. Its status fields are volatile,
 * so another thread can poll isStar and isStop and read the output while execute blocks. execute
 * resets neither the flags nor the collected output.
 */
package com.garneno.common.ssh;

import com.garneno.platform.util.ConfigUtils;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * @description SSH连接远程服务器执行相关命令
 */
public class SSHCommandExecutor {

	private static final Logger log = LoggerFactory.getLogger(SSHCommandExecutor.class);

	// 远程服务器ip地址
	private String ipAddress;
	// 远程服务器用户名
	private String username;
	// 远程服务器用户密码
	private String password;
	// 默认端口
	public final static int DEFAULT_SSH_PORT = 22;

	// 标准输出
	private Vector<String> stdout;
	// 中断读取标志
	private volatile Boolean isStopOut = Boolean.TRUE;
	
	/**
	 * Becomes true when execute reads the first output line; it is never set back to false.
	 */
	private volatile Boolean isStar = Boolean.FALSE;
	
	private BufferedReader input;
	
	/**
	 * Holds the exec channel of the latest execute, even after that channel is disconnected.
	 */
	private Channel channel;

	public Boolean getIsStar() {
		return isStar;
	}

	public void setIsStar(Boolean isStar) {
		this.isStar = isStar;
	}

	/**
	 * Set to 1 only when execute finishes without an exception.
	 */
	private volatile int isStop = 0; //0:默认状态 ，1：执行分析ok

	public int getIsStop() {
		return isStop;
	}

	public void setIsStop(int isStop) {
		this.isStop = isStop;
	}

	public Channel getChannel() {
		return channel;
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	public BufferedReader getInput() {
		return input;
	}

	public void setInput(BufferedReader input) {
		this.input = input;
	}

	public Boolean getIsStopOut() {
		return isStopOut;
	}

	public void setIsStopOut(Boolean isStopOut) {
		this.isStopOut = isStopOut;
	}

	/**
	 * 构造函数
	 * 
	 * @param ipAddress
	 * @param username
	 * @param password
	 */
	public SSHCommandExecutor(String ipAddress, String username,
			String password) {
		super();
		this.ipAddress = ipAddress;
		this.username = username;
		this.password = password;
		this.stdout = new Vector<String>();
	}

	/**
	 * 执行命令
	 * 
	 * @param command
	 * @return
	 */
	public int execute(String command) {
		// Stays 0 when connecting or running fails, because exceptions are only printed; 0 alone
		// therefore does not tell success from failure.
		int returnCode = 0;
		JSch jsch = new JSch();
		// 使用密码登陆
		MyUserInfo userInfo = new MyUserInfo();
		int count = 0;
		Session session = null;
		try {
			session = jsch.getSession(username, this.ipAddress,
					DEFAULT_SSH_PORT);
			session.setPassword(password);
			session.setUserInfo(userInfo);
			jsch.setKnownHosts(System.getProperty("user.home") + "/.ssh/known_hosts");
			Properties config = new Properties();
			// With "yes", connect throws JSchException for a host whose key is not in
			// ~/.ssh/known_hosts, and execute then returns 0.
			config.put("StrictHostKeyChecking", "yes");
			session.setConfig(config);
			session.connect();
			// 创建exec通信通道
			channel = session.openChannel("exec");

			((ChannelExec) channel).setCommand(command);

			// The remote command gets no standard input.
			channel.setInputStream(null);
			// 走socket通道
			InputStreamReader reader = new InputStreamReader(
					channel.getInputStream(), "utf-8");
			input = new BufferedReader(reader);
			// The stream is taken before connect so that early output is not lost. Only stdout is
			// read, decoded as UTF-8; stderr is not captured.
			channel.connect();
			log.info("The remote command is: " + command);
			
			String line = null;
			// End of stream, or a read that fails, sets the flag false and leaves.
			while (isStopOut) {
				try {
					// readLine blocks until a line arrives or the stream ends, so a running "tail
					// -f" keeps this loop going until the remote side closes.
					while ((line = input.readLine()) != null) {
						count++;
						if(count==1){
							isStar=true;
						}
						this.stdout.add(line);
					}
				} catch (IOException e) {
					line = null;
				}

				// Nothing sets isStopOut back to true. A later execute on the same instance
				// therefore skips reading unless setIsStopOut(true) is called first.
				if (line == null) {
					isStopOut = false;
				}
			}
			input.close();
			// the exit status arrives after the end of the output: give the channel a moment to close
			for (int i = 0; i < 100 && !channel.isClosed(); i++) {
				Thread.sleep(20);
			}
			// The wait above lasts at most 100 × 20 ms, about 2 seconds. If the channel is still
			// open after that, returnCode stays 0.
			if (channel.isClosed()) {
				returnCode = channel.getExitStatus();
			}
			channel.disconnect();
			session.disconnect();
			log.info("The remote command is stop  " + command);
			isStop = 1;
		} catch (JSchException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// after a failure the channel and session are still open
			if (channel != null) {
				channel.disconnect();
			}
			if (session != null) {
				session.disconnect();
			}
		}
		return returnCode;

	}

	public Vector<String> getStandardOutput() {
		return this.stdout;
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {
		// Runs one check command against the configured host, then prints each collected line.
		SSHCommandExecutor sshExecutor = new SSHCommandExecutor(ConfigUtils.SSH_HOST, ConfigUtils.SSH_USER, ConfigUtils.SSH_PASSWORD);
		String commond = "/home/admin/jzt-deploy/project/nagios/check_tcp -H " + ConfigUtils.SSH_HOST + " -p 7016|awk '{print $1,$2}'";
		sshExecutor.execute(commond);

		Vector<String> stdout = sshExecutor.getStandardOutput();
		for (String str : stdout) {
			System.out.println(str);
		}
	}

}
