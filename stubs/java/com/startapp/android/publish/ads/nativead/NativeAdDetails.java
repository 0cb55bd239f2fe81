// Stand-in for the StartApp SDK's NativeAdDetails: no ads are served here.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;

/** A blank placeholder ad; a click is only recorded. */
public class NativeAdDetails {
	public boolean clicked;
	private final String title;
	private final Bitmap imageBitmap;

	NativeAdDetails(String title, Bitmap imageBitmap) {
		this.title = title;
		this.imageBitmap = imageBitmap;
	}

	public String getTitle() {
		return title;
	}

	public Bitmap getImageBitmap() {
		return imageBitmap;
	}

	/**
	 * Empty here; the SDK reports the impression to its servers.
	 */
	public void sendImpression(Context context) {
	}

	public void sendClick(Context context) {
		clicked = true;
	}
}
