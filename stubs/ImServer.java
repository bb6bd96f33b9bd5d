/*
 * Stand-in for the outside IM server that com.garneno.common.asim (IM -> CClientSock ->
 * Request/Response) sends its messages to; that server can't be had here. Written from what
 * the client sends and expects: a command line "MSG <flag> <receiver> 0", "Name: value" headers
 * (values %-encoded) up to a blank line, then Content-Length bytes of GB2312 body. It checks
 * User-Login/Password, answers "MSG <flag> <message id>" or "ERR <flag> <code>" (codes of
 * ErrCode) and a blank line, and prints each delivered message on its console (UTF-8).
 *
 * Run: java stubs/ImServer.java   (settings, as -D before the file name:
 *   im.port=7001, im.user=IM_USER, im.password=IM_PASSWORD, im.receivers=demo_receiver)
 */
import java.io.*;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;

public class ImServer {
	static final Charset GB = Charset.forName("GB2312");
	static final String USER = System.getProperty("im.user", "IM_USER");
	static final String PASSWORD = System.getProperty("im.password", "IM_PASSWORD");
	static final Set<String> RECEIVERS = new HashSet<>(Arrays.asList(
			System.getProperty("im.receivers", "demo_receiver").split(",")));
	static final AtomicLong IDS = new AtomicLong();
	static PrintStream out;

	public static void main(String[] args) throws Exception {
		out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		int port = Integer.getInteger("im.port", 7001);
		try (ServerSocket server = new ServerSocket(port)) {
			out.println("IM stand-in listening on port " + port + ", account " + USER + ", receivers " + RECEIVERS);
			while (true) {
				Socket s = server.accept();
				new Thread(() -> serve(s)).start();
			}
		}
	}

	static void serve(Socket s) {
		try (s) {
			InputStream in = new BufferedInputStream(s.getInputStream());
			String[] cmd = readLine(in).split(" ");
			Map<String, String> headers = new HashMap<>();
			for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
				int i = line.indexOf(':');
				if (i > 0) {
					headers.putIfAbsent(line.substring(0, i), decode(line.substring(i + 1).replaceFirst("^ ", "")));
				}
			}
			byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("Content-Length", "0")));
			String flag = cmd.length > 1 ? cmd[1] : "0";
			String receiver = cmd.length > 2 ? decode(cmd[2]) : "";
			String from = headers.getOrDefault("User-Login", "");
			int err = !"MSG".equals(cmd[0]) ? 220 : !USER.equals(from) ? 205
					: !PASSWORD.equals(headers.get("Password")) ? 208 : !RECEIVERS.contains(receiver) ? 403 : 0;
			String answer;
			if (err == 0) {
				long id = IDS.incrementAndGet();
				out.println("message " + id + " from " + from + " to " + receiver + ", subject \""
						+ headers.getOrDefault("Subject", "") + "\", body \"" + new String(body, GB) + "\"");
				answer = "MSG " + flag + " " + id;
			} else {
				out.println("refused (" + err + ") from " + from + " to " + receiver);
				answer = "ERR " + flag + " " + err;
			}
			s.getOutputStream().write((answer + "\r\n\r\n").getBytes(GB));
			s.getOutputStream().flush();
		} catch (Exception e) {
			out.println("connection error: " + e);
		}
	}

	static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int b = in.read(); b != '\n'; b = in.read()) {
			if (b < 0) {
				throw new EOFException();
			}
			if (b != '\r') {
				line.write(b);
			}
		}
		return line.toString(GB);
	}

	// "%%" is "%", "%XX" a character given in hex (as Request encodes "%", "\n" and " ")
	static String decode(String v) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < v.length(); i++) {
			char c = v.charAt(i);
			if (c == '%' && i + 1 < v.length() && v.charAt(i + 1) == '%') {
				sb.append('%');
				i++;
			} else if (c == '%' && i + 2 < v.length()) {
				sb.append((char) Integer.parseInt(v.substring(i + 1, i + 3), 16));
				i += 2;
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
