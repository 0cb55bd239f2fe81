// Stand-in for the StartApp SDK's VideoListener: no ads are served here.
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
	void onVideoCompleted();
}
