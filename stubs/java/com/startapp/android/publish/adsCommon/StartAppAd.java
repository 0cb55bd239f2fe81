// Stand-in for the StartApp SDK's StartAppAd: no ads are served here.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/** Each load is answered on the main thread's queue; showAd() displays nothing. */
public class StartAppAd extends Ad {
	public enum AdMode {
		AUTOMATIC, REWARDED_VIDEO
	}

	public StartAppAd(Context context) {
	}

	/**
	 * Empty here; in the SDK it turns off the splash ad shown at launch.
	 */
	public static void disableSplash() {
	}

	/** No video ever plays, so the listener is never called. */
	public void setVideoListener(VideoListener listener) {
	}

	public void loadAd(AdEventListener listener) {
		loadAd(AdMode.AUTOMATIC, listener);
	}

	public void loadAd(AdMode mode, AdEventListener listener) {
		answer(listener, () -> {
		});
	}

	/** Returns false: nothing is shown. */
	public boolean showAd() {
		return false;
	}
}
