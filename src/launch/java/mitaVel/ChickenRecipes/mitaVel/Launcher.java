/*
 * Boots the app under Robolectric the way a device would and prints what a user would see. It
 * first makes sure the records.server system property holds a server address, starting a local
 * records server on a free port when none was given, because AesHelper.decrypt hands that property
 * to the app. It then builds the manifest's launcher activity and waits for the splash download to
 * settle. It reports the latest dialog or success, presses Continue, builds the next activity from
 * the intent that click started, and prints every row of its list.
 */
package mitaVel.ChickenRecipes.mitaVel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import records.RecordsServer;

/**
 * Starts the app as its host does: the records stand-in server, then the manifest's launcher
 * activity. Run by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		// A preset property is kept, so the app can be pointed at another server without starting
		// the local one.
		if (System.getProperty("records.server") == null) {
			// Port 0 lets the system pick a free port; the real one is read back from the server's
			// address on the next line.
			HttpServer server = RecordsServer.start(0, "stubs/server/records.tsv");
			// When Notifier.fetch posts, it sends what follows the first '?' as the body and the
			// rest as the address, so the address ends with one.
			System.setProperty("records.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/records?");
		}
		// The launcher activity is looked up from the manifest instead of being named here, so
		// this follows whatever the manifest marks as launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup() drives the activity through create, start, resume and visible before it is
		// returned.
		Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

		// The download runs on AsyncTask's serial executor: once a later task has run, its answer is queued.
		FutureTask<Object> settled = new FutureTask<Object>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(settled);
		settled.get(30, TimeUnit.SECONDS);
		// Idling the main looper runs the download's queued result, so any dialog it raises exists
		// before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A showing dialog means the download reported a message; no dialog, or a dismissed
		// progress dialog, counts as success.
		System.out.println("Splash: " + (dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage() : "records downloaded"));

		splash.findViewById(R.id.btnContinue).performClick();
		// The click only records the started intent, so the next activity is built by hand from
		// that intent.
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ListView list = (ListView) main.findViewById(R.id.ivMain);
		ListAdapter adapter = list.getAdapter();
		System.out.println("List (" + ((TextView) main.findViewById(R.id.tvAppName)).getText() + "):");
		// Each row view is cast to TextView, so the list's adapter must return plain text rows.
		for (int i = 0; i < adapter.getCount(); i++)
			System.out.println("  " + ((TextView) adapter.getView(i, null, list)).getText());
	}
}
