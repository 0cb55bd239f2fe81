/*
 * Makes one blocking HTTP call per fetch and returns the whole response body as text. It must run
 * off the main thread, where Android forbids network access.
 */
package mitaVel.ChickenRecipes.mitaVel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP requests to the records server through HttpURLConnection.
 */
public final class Notifier {
	private Notifier() {
	}

	/**
	 * Method 2 POSTs the part after the first '?' as a form body to the part before it; method 1
	 * GETs the whole URL. Returns the answer's body as UTF-8 text.
	 */
	public static String fetch(String url, int method) throws IOException {
		int query = url.indexOf('?');
		boolean post = method == 2 && query >= 0;
		HttpURLConnection connection = (HttpURLConnection) new URL(post ? url.substring(0, query) : url).openConnection();
		try {
			if (post) {
				// setDoOutput switches the connection to POST before the body is written.
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				out.write(url.substring(query + 1).getBytes("UTF-8"));
				out.close();
			}
			// getInputStream throws IOException for error statuses such as 404 or 500, so those
			// reach the caller as exceptions.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			for (int n; (n = in.read(chunk)) != -1;)
				buffer.write(chunk, 0, n);
			in.close();
			// Bytes are collected first and decoded once, so a multi-byte character split across
			// two reads is not broken.
			return buffer.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
