// Stand-in for the Google Mobile Ads SDK's AdListener: no ads are served here.
package com.google.android.gms.ads;

/** Callbacks for a load; every one does nothing unless overridden. */
public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}
}
