/*
 * Four named string settings kept in the private "urls" preferences file. Each getter and setter
 * goes through get and set, which reopen the file on every call and keep nothing in memory.
 */
package mitaVel.ChickenRecipes.mitaVel;

import android.content.Context;

/**
 * Page URLs kept in SharedPreferences across launches; each reads "0" until set.
 */
public final class PrefsStore {
	private static final String PREFS_NAME = "urls";

	private PrefsStore() {
	}

	public static String getPrimaryUrl(Context context) {
		return get(context, "primaryUrl");
	}

	public static void setPrimaryUrl(Context context, String value) {
		set(context, "primaryUrl", value);
	}

	public static String getSecondaryUrl(Context context) {
		return get(context, "secondaryUrl");
	}

	public static void setSecondaryUrl(Context context, String value) {
		set(context, "secondaryUrl", value);
	}

	public static String getInitialUrl(Context context) {
		return get(context, "initialUrl");
	}

	public static void setInitialUrl(Context context, String value) {
		set(context, "initialUrl", value);
	}

	public static String getReturnUrl(Context context) {
		return get(context, "returnUrl");
	}

	public static void setReturnUrl(Context context, String value) {
		set(context, "returnUrl", value);
	}

	private static String get(Context context, String key) {
		// Callers never receive null here: storing null removes the key, which then reads as the
		// default again.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "0");
	}

	private static void set(Context context, String key, String value) {
		// commit() writes before returning, so a value stored here is visible to the next activity
		// launched right after.
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
