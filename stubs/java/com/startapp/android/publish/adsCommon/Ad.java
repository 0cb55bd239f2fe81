// Stand-in for the StartApp SDK's Ad: no ads are served here.
package com.startapp.android.publish.adsCommon;

/** Base of the ads; the ad itself is what the listener receives. */
public class Ad {
}
