package com.garneno.common.httpclient;

import static org.junit.Assert.*;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class HttpClientUtilsTest {

	private HttpServer server;
	private String base;

	@Before
	public void start() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", ex -> {
			String body = ex.getRequestMethod() + " " + ex.getRequestURI().getQuery() + " "
					+ ex.getRequestHeaders().getFirst("Cookie") + " "
					+ new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] b = body.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, b.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(b);
			}
		});
		server.createContext("/gone", ex -> {
			ex.getResponseHeaders().add("X-reason", "removed");
			ex.sendResponseHeaders(410, -1);
			ex.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void getAndPostReturnTheBodyOn200() throws Exception {
		assertEquals("GET q={\"a\":\"药\"} sid=1 ",
				HttpClientUtils.sendReuqest(base + "/echo?q=", "{\"a\":\"药\"}", "get", "sid=1"));
		assertEquals("POST null sid=2 {\"a\":\"药\"}",
				HttpClientUtils.sendReuqest(base + "/echo", "{\"a\":\"药\"}", "post", "sid=2"));
	}

	@Test
	public void anotherStatusReturnsTheHeaders() throws Exception {
		String r = HttpClientUtils.sendReuqest(base + "/gone", null, "get", "sid=1");
		assertTrue(r, r.startsWith("[") && r.contains("X-reason: removed"));
	}

	@Test
	public void anotherMethodIsRefused() {
		try {
			HttpClientUtils.sendReuqest(base + "/echo", null, "GET", "sid=1");
			fail();
		} catch (Exception e) {
			assertEquals("method must be get or post", e.getMessage());
		}
	}
}
