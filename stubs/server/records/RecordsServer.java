// Stand-in for the app's records server, which can't be had: a JDK HTTP server on 127.0.0.1 that
// answers the splash screen's download request from a tab-separated data file.
package records;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

/**
 * POST (or GET) /records with str=<URL-encoded Base64 of the request type>. Type "1" gets
 * {"status":"1","message":"","records":[...]}; an unknown type or a data file with no records gets
 * status "0" and a message. The data file holds one record a line: name, description, date and
 * webLink separated by tabs; it is read on each request.
 * Run: java stubs/server/records/RecordsServer.java <port> <data file>
 */
public final class RecordsServer {
	public static HttpServer start(int port, String dataFile) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/records", exchange -> {
			try {
				answer(exchange, dataFile);
			} finally {
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args[1]);
		System.out.println("Records server: -Drecords.server=http://127.0.0.1:" + server.getAddress().getPort() + "/records?");
	}

	private static void answer(HttpExchange exchange, String dataFile) throws IOException {
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + "&" + exchange.getRequestURI().getRawQuery();
		String type = null;
		for (String pair : form.split("&"))
			if (pair.startsWith("str="))
				type = new String(Base64.getDecoder().decode(URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder records = new StringBuilder();
		if ("1".equals(type))
			for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
				String[] fields = line.split("\t");
				if (fields.length == 4)
					records.append(records.length() == 0 ? "" : ",").append("{\"name\":").append(quote(fields[0])).append(",\"description\":").append(quote(fields[1]))
							.append(",\"date\":").append(quote(fields[2])).append(",\"webLink\":").append(quote(fields[3])).append('}');
			}
		String json = !"1".equals(type) ? "{\"status\":\"0\",\"message\":\"Unknown request type\"}"
				: records.length() == 0 ? "{\"status\":\"0\",\"message\":\"No records available\"}"
				: "{\"status\":\"1\",\"message\":\"\",\"records\":[" + records + "]}";
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** A JSON string literal, with quotes, backslashes and control characters escaped. */
	private static String quote(String text) {
		StringBuilder out = new StringBuilder("\"");
		for (char c : text.toCharArray())
			out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		return out.append('"').toString();
	}
}
