/*
 * Thin wrappers over Log.d, using the app's tag unless the caller passes its own tag.
 */
package mitaVel.ChickenRecipes.mitaVel;

import android.util.Log;

/**
 * Debug logging to android.util.Log.
 */
public final class Logger {
	private static final String TAG = "ChickenRecipes";

	private Logger() {
	}

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}
}
