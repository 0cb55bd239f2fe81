// Stand-in for the Google Mobile Ads SDK's InterstitialAd: no ads are served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Answers each load on the main thread's queue, reading the listener only then. A fill makes it
 * loaded; show() displays nothing and ends the loaded state.
 */
public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/**
	 * The id is dropped in this stub, unlike the SDK, which needs it set before loadAd is called.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = !AdRequest.noFill;
			if (listener == null) {
				return;
			}
			if (loaded) {
				listener.onAdLoaded();
			} else {
				listener.onAdFailedToLoad(3); // 3: no fill
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}
