/*
 * Checks HttpClientUtils.sendReuqest against a JDK HttpServer on a free local port. /echo returns
 * the method, query, Cookie header and body as text; /gone answers 410 with an extra header. A raw
 * ServerSocket test reads each request by hand to see whether the client closes the connection
 * after the answer.
 */
package com.garneno.common.httpclient;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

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
			// The echoed text is "METHOD query cookie body"; a missing query prints as null, as
			// the POST case expects.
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
			// A length of -1 sends no body; the caller expects the thrown message to start with
			// the status line and to include the headers.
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
		// For get, the JSON is appended to a URL ending in "q=" and the last argument arrives as
		// the Cookie header; the body is empty, hence the trailing space.
		assertEquals("GET q={\"a\":\"药\"} sid=1 ",
				HttpClientUtils.sendReuqest(base + "/echo?q=", "{\"a\":\"药\"}", "get", "sid=1"));
		assertEquals("POST null sid=2 {\"a\":\"药\"}",
				HttpClientUtils.sendReuqest(base + "/echo", "{\"a\":\"药\"}", "post", "sid=2"));
	}

	@Test
	public void anotherStatusThrowsWithTheHeaders() throws Exception {
		try {
			HttpClientUtils.sendReuqest(base + "/gone", null, "get", "sid=1");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("HTTP/1.1 410 ") && e.getMessage().contains("X-reason: removed"));
		}
	}

	@Test
	public void eachRequestClosesItsConnection() throws Exception {
		try (ServerSocket listener = new ServerSocket(0)) {
			String url = "http://127.0.0.1:" + listener.getLocalPort() + "/";
			for (String method : new String[] { "get", "post" }) {
				CompletableFuture<String> body = CompletableFuture.supplyAsync(() -> {
					try {
						return HttpClientUtils.sendReuqest(url, null, method, "sid=1");
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
				});
				try (Socket s = listener.accept()) {
					s.setSoTimeout(5000);
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
					// Reads header lines up to the blank line; no request body is read.
					while (!in.readLine().isEmpty()) {
					}
					s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\nok".getBytes(StandardCharsets.ISO_8859_1));
					assertEquals("ok", body.get(5, TimeUnit.SECONDS));
					// read returning -1 means the client closed its side after taking the two-byte
					// body; the method name labels any failure.
					assertEquals(method, -1, in.read());
				}
			}
		}
	}

	@Test
	public void anotherMethodIsRefused() {
		try {
			HttpClientUtils.sendReuqest(base + "/echo", null, "GET", "sid=1");
			fail();
		} catch (Exception e) {
			// Upper-case "GET" is refused with exactly this message.
			assertEquals("method must be get or post", e.getMessage());
		}
	}
}
