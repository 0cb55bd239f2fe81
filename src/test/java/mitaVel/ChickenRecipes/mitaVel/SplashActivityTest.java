/*
 * Robolectric checks of the splash screen: stored page URLs and their web views, the splash-ad
 * counter cycle, the Continue button, and the record download with each failure message. serve
 * starts a local records server on a free port and publishes its address in the records.server
 * property, which AesHelper.decrypt hands to the app. tearDown clears that property and stops the
 * server. settle waits for the download on AsyncTask's serial executor, then runs its result on
 * the main looper and returns the latest dialog.
 */
package mitaVel.ChickenRecipes.mitaVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import records.RecordsServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	Application app = RuntimeEnvironment.getApplication();
	HttpServer server;

	@After
	public void tearDown() {
		// The property is JVM-wide, so leaving it set would point later tests at a stopped server.
		System.clearProperty("records.server");
		// stop(0) closes the server at once without waiting for open exchanges.
		if (server != null)
			server.stop(0);
	}

	static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI; both are set to
		// disconnected.
		for (int type = 0; type < 2; type++)
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
	}

	/** Offline on a device without mobile radio, which has no network info for type 0. */
	static void goOfflineWifiOnly() {
		goOffline();
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(0, null);
	}

	SplashActivity launch() {
		return Robolectric.buildActivity(SplashActivity.class).setup().get();
	}

	/** Launches with the download flag set and returns the latest dialog once the download settles. */
	AlertDialog download() throws Exception {
		launch();
		return settle();
	}

	AlertDialog settle() throws Exception {
		// A no-op task queued behind the download can finish only after the download has run, so
		// waiting on it, up to 30 seconds, waits for the download.
		FutureTask<Object> settled = new FutureTask<Object>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(settled);
		settled.get(30, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void serve(String dataFile) throws Exception {
		server = RecordsServer.start(0, dataFile);
		System.setProperty("records.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/records?");
	}

	@Test
	public void storesPagesOnceAndLoadsThem() {
		// With the flag false the splash skips the download, so no server is needed.
		new Preferences(app).setDownloadRequired(false);
		SplashActivity first = launch();
		// On first launch the splash stores "" in the initial and secondary URLs, replacing the
		// "0" default.
		assertEquals("", PrefsStore.getInitialUrl(app));
		assertEquals("", PrefsStore.getSecondaryUrl(app));
		// With no stored return URL, the second web view loads only the package name.
		assertEquals(app.getPackageName(), shadowOf((WebView) first.findViewById(R.id.webview1)).getLastLoadedUrl());

		PrefsStore.setPrimaryUrl(app, "http://primary/");
		PrefsStore.setReturnUrl(app, "http://return/");
		SplashActivity later = launch();
		assertEquals("http://return/" + app.getPackageName(), shadowOf((WebView) later.findViewById(R.id.webview1)).getLastLoadedUrl());
		WebView main = (WebView) later.findViewById(R.id.webview);
		assertEquals("http://primary/" + app.getPackageName(), shadowOf(main).getLastLoadedUrl());
		assertEquals(View.VISIBLE, main.getVisibility());

		// While an activity can take market links, the splash hands them over and tells the web
		// view not to load them.
		assertTrue(shadowOf(main).getWebViewClient().shouldOverrideUrlLoading(main, "market://details?id=x"));
		assertEquals("market://details?id=x", shadowOf(later).getNextStartedActivity().getDataString());
		shadowOf(app).checkActivities(true);
		// Once no activity can take market links, the web view loads the same item from the Play
		// Store over http, keeping its id.
		assertFalse(shadowOf(main).getWebViewClient().shouldOverrideUrlLoading(main, "market://details?id=x"));
		assertEquals("http://play.google.com/store/apps/details?id=x", shadowOf(main).getLastLoadedUrl());

		goOffline();
		// Offline, the main web view is hidden.
		assertEquals(View.GONE, launch().findViewById(R.id.webview).getVisibility());
	}

	@Test
	public void splashAdRunsOnceEveryFourLaunchesUntilTenFailures() {
		new Preferences(app).setDownloadRequired(false);
		// The splash counter steps 1, 2, 3, wraps to 0 on the fourth launch, then starts again at
		// 1.
		for (int expected : new int[] { 1, 2, 3, 0, 1 }) {
			launch();
			assertEquals(expected, CounterStore.getSplashCount(app));
		}
		// At 10 ad failures the cycle stops advancing, so the count stays at 1.
		CounterStore.setAdFailCount(app, 10);
		launch();
		assertEquals(1, CounterStore.getSplashCount(app));
	}

	@Test
	public void continueOpensTheListAndCloses() {
		new Preferences(app).setDownloadRequired(false);
		SplashActivity splash = launch();
		splash.findViewById(R.id.btnContinue).performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Continue starts the list and also finishes the splash, so Back from the list does not
		// return here.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void downloadStoresTheRecordsAndClearsTheFlag() throws Exception {
		// The server answers from this data file; its three records end up as three rows.
		serve("stubs/server/records.tsv");
		launch();
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		// A ProgressDialog is the latest dialog while the download runs; it is dismissed once the
		// result arrives.
		assertTrue(progress instanceof ProgressDialog);
		settle();
		assertFalse(progress.isShowing());
		// The default true in getBoolean means false proves the flag was cleared.
		assertFalse(new Preferences(app).sharedPreferences.getBoolean("downloadRequired", true));
		RecordDatabase db = new RecordDatabase(app);
		db.open();
		assertEquals(3, db.getAll("data_table").getCount());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(3, ((android.widget.ListView) main.findViewById(R.id.ivMain)).getAdapter().getCount());
	}

	@Test
	public void downloadFailuresShowTheirMessages() throws Exception {
		// records.server is unset here, so the download gets no answer it can parse and shows the
		// bad-response message; parse also gives null for non-JSON text such as "<html>".
		assertEquals("Bad response form server. Please try again.", shadowOf(download()).getMessage());
		assertNull(ResponseParser.parse("<html>"));

		// An empty data file makes the server answer without records, which shows the no-records
		// message and leaves the flag set.
		File empty = File.createTempFile("records", ".tsv");
		serve(empty.getPath());
		// The flag is set explicitly so that this second launch is sure to download.
		new Preferences(app).setDownloadRequired(true);
		assertEquals("No records available", shadowOf(download()).getMessage());
		assertTrue(new Preferences(app).sharedPreferences.getBoolean("downloadRequired", false));

		goOffline();
		// Offline, the splash shows the access message at once, with nothing to wait for on the
		// executor.
		launch();
		assertEquals("Unable to access server. Please try again later", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void wifiOnlyDeviceStartsOffline() {
		// A Wi-Fi-only device must take the same offline path: hidden web view and the access
		// message.
		goOfflineWifiOnly();
		assertEquals(View.GONE, launch().findViewById(R.id.webview).getVisibility());
		assertEquals("Unable to access server. Please try again later", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
