/*
 * Five named integer counters kept in one private SharedPreferences file named "counters". Every
 * getter and setter goes through get and set, which reopen the file on each call and hold no
 * cached state. Setters commit synchronously, so a value is on disk before the call returns and
 * the next read sees it, even from another screen.
 */
package mitaVel.ChickenRecipes.mitaVel;

import android.content.Context;

/**
 * Ad and splash counters kept in SharedPreferences across launches; each reads 0 until set.
 */
public final class CounterStore {
	private static final String PREFS_NAME = "counters";

	private CounterStore() {
	}

	public static int getAdFailCount(Context context) {
		return get(context, "adFailCount");
	}

	public static void setAdFailCount(Context context, int value) {
		set(context, "adFailCount", value);
	}

	public static int getSplashCount(Context context) {
		return get(context, "splashCount");
	}

	public static void setSplashCount(Context context, int value) {
		set(context, "splashCount", value);
	}

	public static int getRewardCount(Context context) {
		return get(context, "rewardCount");
	}

	public static void setRewardCount(Context context, int value) {
		set(context, "rewardCount", value);
	}

	public static int getAdCount(Context context) {
		return get(context, "adCount");
	}

	public static void setAdCount(Context context, int value) {
		set(context, "adCount", value);
	}

	public static int getInterstitialCount(Context context) {
		return get(context, "interstitialCount");
	}

	public static void setInterstitialCount(Context context, int value) {
		set(context, "interstitialCount", value);
	}

	/**
	 * getInt throws ClassCastException if a key ever held a non-integer value; all writers here
	 * store ints only.
	 */
	private static int get(Context context, String key) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(key, 0);
	}

	private static void set(Context context, String key, int value) {
		// commit() writes before returning, which the tests rely on when they read a counter right
		// after an activity step.
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}
}
