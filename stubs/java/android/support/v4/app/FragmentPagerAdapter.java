// Stand-in for the support library's fragment pager adapter: one page a position, as fragments shown through g.
package android.support.v4.app;

import android.app.Fragment;
import android.support.v4.a.g;

public abstract class FragmentPagerAdapter {
	public final g fragmentManager;

	public FragmentPagerAdapter(g fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	public abstract int getCount();

	/**
	 * Returns a platform android.app.Fragment here; the support library's adapter returns
	 * android.support.v4.app.Fragment.
	 */
	public abstract Fragment getItem(int position);
}
