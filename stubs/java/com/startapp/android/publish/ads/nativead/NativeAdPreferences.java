// Stand-in for the StartApp SDK's NativeAdPreferences: no ads are served here.
package com.startapp.android.publish.ads.nativead;

/** Only the number of ads matters here; the image settings are accepted and ignored. */
public class NativeAdPreferences {
	int adsNumber = 1;

	public NativeAdPreferences setAdsNumber(int adsNumber) {
		this.adsNumber = adsNumber;
		return this;
	}

	public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
		return this;
	}

	public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
		return this;
	}
}
