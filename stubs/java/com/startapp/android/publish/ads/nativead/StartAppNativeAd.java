// Stand-in for the StartApp SDK's StartAppNativeAd: no ads are served here.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

/**
 * Each load is answered on the main thread's queue with a new list of blank placeholder ads, as
 * many as asked for, or an empty list when the SDK's noFill switch is set.
 */
public class StartAppNativeAd extends Ad {
	private ArrayList<NativeAdDetails> nativeAds = new ArrayList<NativeAdDetails>();

	public StartAppNativeAd(Context context) {
	}

	public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
		answer(listener, () -> {
			nativeAds = new ArrayList<NativeAdDetails>();
			if (!StartAppSDK.noFill) {
				// Always exactly adsNumber ads here; the SDK may return fewer than asked.
				for (int i = 1; i <= preferences.adsNumber; i++) {
					Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
					image.eraseColor(Color.LTGRAY);
					nativeAds.add(new NativeAdDetails("Free App " + i, image));
				}
			}
		});
	}

	public ArrayList<NativeAdDetails> getNativeAds() {
		return nativeAds;
	}
}
