/*
 * Robolectric checks of the Exit activity. Its web view loads the stored secondary URL with the
 * package name appended and hands market links to another app. Back raises a rating prompt whose
 * neutral, positive and negative buttons keep the screen, open the store, or finish. Each test
 * runs in a fresh application, so preferences written in one do not carry into another.
 */
package mitaVel.ChickenRecipes.mitaVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void showsTheExitPage() {
		PrefsStore.setSecondaryUrl(app, "http://exit/");
		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		WebView page = (WebView) exit.findViewById(R.id.webview);
		// The page address is the stored prefix directly followed by the package name, with no
		// separator added.
		assertEquals("http://exit/" + app.getPackageName(), shadowOf(page).getLastLoadedUrl());
		// true means the web view does not load the link itself; the started intent carries it
		// instead.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "market://details?id=x"));
		assertEquals("market://details?id=x", shadowOf(exit).getNextStartedActivity().getDataString());
	}

	/**
	 * Clicking only queues the dialog's handler; idling the main looper runs it before the caller
	 * checks the outcome.
	 */
	void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backAsksForARating() {
		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		exit.onBackPressed();
		assertEquals("Would you Like to Rate This App??", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		press(AlertDialog.BUTTON_NEUTRAL);
		assertFalse(exit.isFinishing());

		exit.onBackPressed();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=" + app.getPackageName(), shadowOf(exit).getNextStartedActivity().getDataString());
		// checkActivities(true) makes starting an intent with no matching activity fail, so the
		// rate button now takes its not-installed path and shows a toast.
		shadowOf(app).checkActivities(true);
		exit.onBackPressed();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

		exit.onBackPressed();
		press(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(exit.isFinishing());
	}
}
