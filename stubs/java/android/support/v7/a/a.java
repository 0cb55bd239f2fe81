// Stand-in for the support library's action bar (shrunk name a), handing on to android.app.ActionBar.
package android.support.v7.a;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a {
	private final ActionBar actionBar;

	public a(ActionBar actionBar) {
		this.actionBar = actionBar;
	}

	/** Shows home as up. */
	public void a(boolean showHomeAsUp) {
		actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
	}

	/** Enables the home button. */
	public void b(boolean enabled) {
		actionBar.setHomeButtonEnabled(enabled);
	}

	/** Sets the background. */
	public void a(Drawable background) {
		actionBar.setBackgroundDrawable(background);
	}
}
