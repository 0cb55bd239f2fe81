// Stand-in for the support library's fragment manager (shrunk name g), handing on to android.app.FragmentManager.
package android.support.v4.a;

import android.app.Fragment;
import android.app.FragmentManager;

public class g {
	private final FragmentManager fragmentManager;

	public g(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	/** Shows the fragment in the container view with that id, in place of the one it had. */
	public void a(int containerId, Fragment fragment) {
		fragmentManager.beginTransaction().replace(containerId, fragment).commitNow();
	}
}
