/*
 * Robolectric checks of the main list screen. Rows come from the records database, and an emptied
 * table swaps in a placeholder and sets the download flag again. The banner ad and its native
 * fallback move the failure counter, a notification is posted on launch, and Back depends on
 * connectivity. launch idles the main looper after setup so queued work has run. addRecords writes
 * rows through RecordDatabase and closes its connection before the activity opens its own.
 */
package mitaVel.ChickenRecipes.mitaVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	Application app = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() {
		AdRequest.noFill = false;
		// records is static and read by the detail screen, so it is cleared before the next test.
		MainActivity.records = null;
	}

	MainActivity launch() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	static void addRecords(String... names) {
		RecordDatabase db = new RecordDatabase(RuntimeEnvironment.getApplication());
		db.open();
		for (String name : names)
			db.insert("data_table", new String[] { name, "  " + name + " method  ", "2017", "link" });
		// The helper's connection is closed before the activity opens the same database file.
		db.database.close();
	}

	@Test
	public void listsTheRecordsAndOpensOne() {
		addRecords("Curry", "Wings");
		MainActivity main = launch();
		ListView list = (ListView) main.findViewById(R.id.ivMain);
		assertEquals(2, list.getAdapter().getCount());
		// Row 1 is the second insert because getAll orders by id, and rows show the description
		// rather than the name.
		assertEquals("Wings method", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());

		list.performItemClick(null, 1, 1);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(FullInfoOfPosition.class.getName(), detail.getComponent().getClassName());
		// The started intent carries the clicked position, 1, as POSITION, the index the detail
		// screen opens at.
		assertEquals(1, detail.getIntExtra("POSITION", -1));
	}

	@Test
	public void emptiedTableShowsPlaceholderAndAsksForDownload() {
		addRecords("Curry");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// setup() has already listed one row; the flag is cleared and the table emptied
		// afterwards, so only the resume can react.
		new Preferences(app).setDownloadRequired(false);
		RecordDatabase db = new RecordDatabase(app);
		db.open();
		db.database.delete("data_table", null, null);
		db.database.close();
		// Pausing and resuming reruns onResume, which rereads the table and, finding it empty,
		// shows the placeholder and sets the flag.
		controller.pause().resume();
		ListView list = (ListView) controller.get().findViewById(R.id.ivMain);
		assertEquals("No record Found", list.getAdapter().getItem(0));
		// The placeholder row has no click listener, so tapping it opens nothing.
		assertNull(list.getOnItemClickListener());
		// The default false in getBoolean means true proves the flag was written.
		assertTrue(new Preferences(app).sharedPreferences.getBoolean("downloadRequired", false));
	}

	@Test
	public void loadedBannerHidesWrapperAndResetsFailures() {
		// Seeding 4 failures shows that a loaded banner resets the count to 0 instead of leaving
		// it.
		CounterStore.setAdFailCount(app, 4);
		MainActivity main = launch();
		assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.mm2).getVisibility());
		assertEquals(0, CounterStore.getAdFailCount(app));
	}

	@Test
	public void failedBannerFallsBackToClickableNativeAd() {
		// noFill makes ad requests fail, so the banner never loads.
		AdRequest.noFill = true;
		CounterStore.setAdFailCount(app, 4);
		MainActivity main = launch();
		assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.mm2).getVisibility());
		assertEquals("Free App 1", ((TextView) main.findViewById(R.id.txtFreeApp)).getText().toString());
		// One failed load adds one to the stored count: 4 becomes 5.
		assertEquals(5, CounterStore.getAdFailCount(app));

		main.findViewById(R.id.mm2).performClick();
		// The click on the wrapper is passed on to the first native ad, which records it in
		// clicked.
		assertTrue(main.nativeAd.getNativeAds().get(0).clicked);
	}

	@Test
	public void postsTheNotification() {
		launch();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// get(0) takes the launch's notification to be the first one posted.
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
		assertEquals(AppConstants.notificationData, shadowOf(notification).getContentText().toString());
	}

	@Test
	public void backOfflineAsksBeforeExiting() {
		// Offline, Back asks first instead of opening Exit.
		SplashActivityTest.goOffline();
		MainActivity main = launch();
		main.onBackPressed();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Would you Like to Exit Now????", shadowOf(prompt).getMessage());
		// Neutral dismisses the prompt and keeps the screen; Negative, below, finishes it.
		prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());

		main.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void backOnWifiOnlyDeviceAsksBeforeExiting() {
		// Missing network info for type 0 must be handled like a disconnected network.
		SplashActivityTest.goOfflineWifiOnly();
		launch().onBackPressed();
		assertEquals("Would you Like to Exit Now????", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void backOnlineOpensExit() {
		MainActivity main = launch();
		main.onBackPressed();
		// Online, Back starts Exit and finishes this screen without a prompt.
		assertEquals(Exit.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}
}
