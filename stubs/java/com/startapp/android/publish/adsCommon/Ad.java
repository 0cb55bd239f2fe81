// Stand-in for the StartApp SDK's Ad: no ads are served here.
package com.startapp.android.publish.adsCommon;

import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/** Base of the ads; the ad itself is what the listener receives. */
public class Ad {
	/**
	 * Answers a load on the main thread's queue: prepare runs, then the listener hears of a fill, or
	 * of none when the SDK's noFill switch is set.
	 */
	protected void answer(AdEventListener listener, Runnable prepare) {
		new Handler(Looper.getMainLooper()).post(() -> {
			prepare.run();
			if (listener == null) {
				return;
			}
			if (StartAppSDK.noFill) {
				listener.onFailedToReceiveAd(this);
			} else {
				listener.onReceiveAd(this);
			}
		});
	}
}
