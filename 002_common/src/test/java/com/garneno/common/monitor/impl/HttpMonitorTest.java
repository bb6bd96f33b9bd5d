/*
 * Checks HttpMonitor against a local JDK HttpServer. A URL answering 200 adds nothing to the
 * report, while a 404 page, a closed port and a server that never answers each add
 * "[url][reason]<br/>", in URL order.
 */
package com.garneno.common.monitor.impl;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class HttpMonitorTest {

	@Test
	public void liveUrlPassesMissingPageAndClosedPortAreReported() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ok", ex -> {
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		server.start();
		int closed;
		// Binding and then closing a ServerSocket gives a port that is most likely unused for the
		// rest of the test.
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			HttpMonitor monitor = new HttpMonitor();
			monitor.setTimeout(2000);
			monitor.setUrls(base + "/ok");
			assertEquals("", monitor.monitor());

			String down = "http://127.0.0.1:" + closed + "/";
			monitor.setUrls(base + "/ok," + base + "/missing," + down);
			String report = monitor.monitor();
			assertTrue(report, report.startsWith("[" + base + "/missing][HTTP/1.1 404 Not Found]<br/>[" + down + "]["));
			assertFalse(report, report.contains("/ok]"));
		} finally {
			server.stop(0);
		}
	}

	@Test(timeout = 20000)
	public void serverThatNeverAnswersIsReported() throws Exception {
		// The socket is bound but never read in code, so the connection succeeds through the
		// backlog and no answer comes before the 1000 ms timeout; the reason is printed as null.
		try (ServerSocket silent = new ServerSocket(0)) {
			String url = "http://127.0.0.1:" + silent.getLocalPort() + "/";
			HttpMonitor monitor = new HttpMonitor();
			monitor.setTimeout(1000);
			monitor.setUrls(url);
			assertEquals("[" + url + "][null]<br/>", monitor.monitor());
		}
	}
}
