package com.garneno.common.asim;

import static org.junit.Assert.*;

import com.garneno.common.msgcenter.domain.Message;
import com.garneno.common.start;
import com.garneno.platform.util.ConfigUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Against the IM stand-in (stubs/ImServer.java) on port 7001, the port start names. */
public class IMTest {

	private static Process server;
	private static final List<String> records = new CopyOnWriteArrayList<>();

	@BeforeClass
	public static void startStandIn() throws Exception {
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dim.port=7001",
				"-Dim.receivers=demo_receiver,a,b", "../stubs/ImServer.java").redirectErrorStream(true).start();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;) {
					records.add(line);
				}
			} catch (Exception e) {
			}
		});
		reader.setDaemon(true);
		reader.start();
		await("listening on port 7001");
	}

	@AfterClass
	public static void stopStandIn() {
		server.destroy();
	}

	private static String await(String text) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			for (String r : records) {
				if (r.contains(text)) {
					return r;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("stand-in never printed: " + text + " in " + records);
	}

	@Test
	public void startSendsItsChineseBodyIntact() throws Exception {
		start.main(new String[0]);
		await("from IM_USER to demo_receiver, subject \"\", body \"数据库连接错误\"");
	}

	@Test
	public void amServerBeanSendsToEachReceiver() throws Exception {
		IM im = new IM();
		im.Init(ConfigUtils.IM_HOST, "IM_USER", "IM_PASSWORD", 7001);
		AMServerBean bean = new AMServerBean();
		bean.setIm(im);
		Message msg = new Message();
		msg.setSendTarget("a;b");
		msg.setContent("库存告警 bean");
		bean.send(msg);
		await("to a, subject \"\", body \"库存告警 bean\"");
		await("to b, subject \"\", body \"库存告警 bean\"");
	}

	@Test
	public void wrongPasswordGivesTheErrCodeToTheCallBack() {
		List<Long> codes = new CopyOnWriteArrayList<>();
		IM im = new IM();
		im.SetReturnBack(codes::add);
		im.Init(ConfigUtils.IM_HOST, "IM_USER", "wrong", 7001);
		im.SendMsg(new Msg(), "demo_receiver");
		assertEquals(List.of(208L), codes);
	}

	@Test
	public void myAmSendsOnlyAfterInitAndLongHeadersArriveWhole() throws Exception {
		MyAM am = new MyAM();
		assertEquals(-1, am.SendAMMsg());
		am.InitAMMsg(ConfigUtils.IM_HOST, "IM_USER", "IM_PASSWORD", 7001);
		am.SetReceiver("demo_receiver");
		// a subject of three 1024-byte chunks, cut inside two-byte characters
		String subject = "主题x".repeat(500);
		am.SetMsgSubject(subject);
		am.SetMsgContent("正文 myam");
		assertEquals(0, am.SendAMMsg());
		await("subject \"" + subject + "\", body \"正文 myam\"");
	}
}
