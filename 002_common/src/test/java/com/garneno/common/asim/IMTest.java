/*
 * Runs the IM client classes against an ImServer process that starts once for the whole class. Its
 * merged output is collected into records, and tests wait for expected lines to appear there.
 * Other tests use local sockets that close or reset the connection. Two tests check the bytes a
 * Request is written as. All tests share the one process and the records list, which only grows.
 */
package com.garneno.common.asim;

import static org.junit.Assert.*;

import com.garneno.common.msgcenter.domain.Message;
import com.garneno.common.start;
import com.garneno.platform.util.ConfigUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Against the IM stand-in (stubs/ImServer.java) on port 7001, the port start names. */
public class IMTest {

	private static Process server;
	/**
	 * CopyOnWriteArrayList lets await iterate over records while the reader thread appends to it,
	 * without ConcurrentModificationException.
	 */
	private static final List<String> records = new CopyOnWriteArrayList<>();

	@BeforeClass
	public static void startStandIn() throws Exception {
		// The receivers passed here are the ones the tests send to, including the one with a
		// percent sign; redirectErrorStream merges stderr so its lines reach records as well.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dim.port=7001",
				"-Dim.receivers=demo_receiver,a,b,50%sale", "../stubs/ImServer.java").redirectErrorStream(true).start();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;) {
					records.add(line);
				}
			} catch (Exception e) {
			}
		});
		// As a daemon, the reader thread does not keep the JVM alive; it ends once destroy closes
		// the process output.
		reader.setDaemon(true);
		reader.start();
		// Blocks until the process logs that it is listening, so no test connects before the port
		// is open.
		await("listening on port 7001");
	}

	@AfterClass
	public static void stopStandIn() {
		server.destroy();
	}

	/**
	 * Polls every 100 ms up to 300 times, about 30 seconds in all. Records from earlier tests also
	 * match, so a line logged before can satisfy a later wait.
	 */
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
		// The test expects the callback to receive exactly one code, 208, instead of an exception
		// being thrown.
		assertEquals(List.of(208L), codes);
	}

	@Test
	public void myAmSendsOnlyAfterInitAndLongHeadersArriveWhole() throws Exception {
		MyAM am = new MyAM();
		// SendAMMsg must return -1 before InitAMMsg has been called.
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

	/**
	 * Sends an empty Msg over a fresh connection; the callback codes must already be collected
	 * when SendMsg returns, because the callers assert on them at once.
	 */
	private static List<Long> send(int port, String receiver) {
		List<Long> codes = new CopyOnWriteArrayList<>();
		IM im = new IM();
		im.SetReturnBack(codes::add);
		im.Init(ConfigUtils.IM_HOST, "IM_USER", "IM_PASSWORD", port);
		im.SendMsg(new Msg(), receiver);
		return codes;
	}

	@Test
	public void percentSignsInTheReceiverArriveAsWritten() {
		assertEquals(List.of(0L), send(7001, "50%sale"));
	}

	@Test
	public void serverClosingWithoutAnAnswerIsReportedAsAFailure() throws Exception {
		// Port 0 picks a free port. The thread accepts and closes at once, so the client reaches
		// end of stream before any answer, and code 1 is expected.
		try (ServerSocket s = new ServerSocket(0)) {
			new Thread(() -> {
				try {
					s.accept().close();
				} catch (Exception e) {
				}
			}).start();
			assertEquals(List.of(1L), send(s.getLocalPort(), "demo_receiver"));
		}
	}

	@Test(timeout = 10000)
	public void connectionResetAfterPartOfTheAnswerIsAFailure() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			new Thread(() -> {
				try (Socket c = s.accept()) {
					// Writes one line, waits, then sets SO_LINGER to 0 so that the close sends a
					// reset instead of a normal shutdown.
					c.getOutputStream().write("MSG 1 5\r\n".getBytes(StandardCharsets.US_ASCII));
					Thread.sleep(500);
					c.setSoLinger(true, 0);
				} catch (Exception e) {
				}
			}).start();
			assertEquals(List.of(1L), send(s.getLocalPort(), "demo_receiver"));
		}
	}

	@Test
	public void responseHeaderValueLosesTheSpaceAfterTheColon() {
		Response r = new Response();
		// Once "Content-Length: 0" has been parsed, BodySent must already be true.
		r.ProcessLine("MSG 1 5");
		r.ProcessLine("Content-Length: 0");
		assertTrue(r.BodySent());
	}

	/**
	 * Writes the request with method MSG into memory and decodes it as GB2312 for comparison.
	 */
	private static String wire(Request r) throws Exception {
		r.SetMethod("MSG");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new CClientSock().SendCommand(out, r);
		return out.toString("GB2312");
	}

	@Test
	public void parameterCutAcrossChunksIsTheLast() throws Exception {
		Request r = new Request();
		// 1100 characters exceed a single write chunk; the expected text also shows that lines end
		// with \n and that a blank line ends the request.
		r.AppendParam("p".repeat(1100));
		r.SetProp("K", "v");
		assertEquals("MSG " + "p".repeat(1100) + "\nK: v\n\n", wire(r));
	}

	@Test
	public void headerCutAcrossChunksIsTheLast() throws Exception {
		Request r = new Request();
		r.AppendParam("1");
		r.SetProp("K", "v".repeat(1100));
		assertEquals("MSG 1\nK: " + "v".repeat(1100) + "\n\n", wire(r));
	}
}
