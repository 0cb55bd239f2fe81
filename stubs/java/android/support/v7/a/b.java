// Stand-in for the support library's activity base (shrunk name b), handing on to android.app.Activity.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.a.g;

public class b extends Activity {
	/** The activity's delegate: b() gives the action bar. */
	public final Delegate a = new Delegate();

	public g getSupportFragmentManager() {
		return new g(getFragmentManager());
	}

	public final class Delegate {
		public android.support.v7.a.a b() {
			return new android.support.v7.a.a(getActionBar());
		}
	}
}
