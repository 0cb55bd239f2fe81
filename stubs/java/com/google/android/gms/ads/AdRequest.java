// Stand-in for the Google Mobile Ads SDK's AdRequest: no ads are served here.
package com.google.android.gms.ads;

/** An empty request; it also holds this SDK's test switch. */
public class AdRequest {
	/** When set (only tests set it), every load of this SDK answers with no fill (error code 3). */
	public static boolean noFill;

	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
