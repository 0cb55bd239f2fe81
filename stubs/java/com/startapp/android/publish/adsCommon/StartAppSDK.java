// Stand-in for the StartApp SDK's StartAppSDK: no ads are served here.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Nothing to set up; it holds this SDK's test switch. */
public class StartAppSDK {
	/** When set (only tests set it), every load of this SDK answers with no fill. */
	public static boolean noFill;

	/**
	 * Does nothing here; the SDK's init registers the app id.
	 */
	public static void init(Context context, String appId, boolean returnAds) {
	}
}
