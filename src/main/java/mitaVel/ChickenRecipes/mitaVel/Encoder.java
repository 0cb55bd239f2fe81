/*
 * Turns a string into single-line Base64 of its UTF-8 bytes; for example "ab" becomes "YWI=".
 */
package mitaVel.ChickenRecipes.mitaVel;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Wire encoding of the request type: Base64 (no line breaks) of the UTF-8 bytes.
 */
public final class Encoder {
	private Encoder() {
	}

	public static String encode(String text) {
		// NO_WRAP stops Base64 inserting line breaks every 76 characters, so the value stays on
		// one line.
		return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
	}
}
