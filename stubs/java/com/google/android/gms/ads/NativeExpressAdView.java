// Stand-in for the Google Mobile Ads SDK's NativeExpressAdView: no ads are served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/** A blank view; each load is answered on the main thread's queue, reading the listener only then. */
public class NativeExpressAdView extends View {
	private AdListener listener;

	/**
	 * A plain View in this stub; the SDK's class is a ViewGroup holding the ad.
	 */
	public NativeExpressAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener == null) {
				return;
			}
			if (AdRequest.noFill) {
				listener.onAdFailedToLoad(3); // 3: no fill
			} else {
				listener.onAdLoaded();
			}
		});
	}
}
