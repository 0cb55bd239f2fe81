/*
 * Robolectric checks of the detail pager: previous and next buttons that hide at either end,
 * copying and sharing a record's text, ad counters driven by page changes, and a close ad on Back
 * or Up. setUp puts three records straight into the static MainActivity.records, which the detail
 * screen pages through. tearDown clears that list and AdRequest.noFill so no test inherits them.
 * open builds the activity from a POSITION extra and idles the main looper, so work queued during
 * setup finishes before any assertion.
 */
package mitaVel.ChickenRecipes.mitaVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FullInfoOfPositionTest {
	Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		MainActivity.records = new ArrayList<DataRecord>();
		for (String name : new String[] { "Curry", "Wings", "Roast" }) {
			DataRecord record = new DataRecord();
			record.name = name;
			// Spaces around each description let the copy and share tests show that the detail
			// screen trims it: " Curry method " appears as "Curry method".
			record.description = " " + name + " method ";
			MainActivity.records.add(record);
		}
	}

	@After
	public void tearDown() {
		// Both values are static and changed by tests, so they are restored here for the next
		// test.
		AdRequest.noFill = false;
		MainActivity.records = null;
	}

	FullInfoOfPosition open(int position) {
		// POSITION is the index into MainActivity.records of the page shown first.
		Intent intent = new Intent(app, FullInfoOfPosition.class).putExtra("POSITION", position);
		FullInfoOfPosition detail = Robolectric.buildActivity(FullInfoOfPosition.class, intent).setup().get();
		idle();
		return detail;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String shownName(FullInfoOfPosition detail) {
		return ((TextView) detail.findViewById(R.id.recipeName)).getText().toString();
	}

	@Test
	public void pagesWithEdgeButtons() {
		FullInfoOfPosition detail = open(1);
		// The bit test checks only the Up-arrow option and ignores the other display options.
		assertTrue((detail.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertEquals("Wings", shownName(detail));
		assertEquals(View.VISIBLE, detail.previousButton.getVisibility());

		detail.nextButton.performClick();
		assertEquals("Roast", shownName(detail));
		// On the last page, index 2, next hides as INVISIBLE rather than GONE, so it keeps its
		// space in the layout.
		assertEquals(View.INVISIBLE, detail.nextButton.getVisibility());

		detail.previousButton.performClick();
		detail.previousButton.performClick();
		assertEquals("Curry", shownName(detail));
		assertEquals(View.INVISIBLE, detail.previousButton.getVisibility());
		assertEquals(View.VISIBLE, detail.nextButton.getVisibility());

		// Changing the page directly, without a button, must also update both buttons, so their
		// visibility follows page changes rather than clicks.
		detail.pager.setCurrentItem(2);
		assertEquals(View.INVISIBLE, detail.nextButton.getVisibility());
		assertEquals(View.VISIBLE, detail.previousButton.getVisibility());
	}

	@Test
	public void copiesTheRecord() {
		FullInfoOfPosition detail = open(2);
		detail.copyButton.performClick();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copied text is the name, a blank line, then the trimmed description.
		assertEquals("Roast\n\nRoast method", clipboard.getText().toString());
		assertEquals(app.getString(R.string._data_copied_sucessfully), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sharesTheRecordAsText() {
		FullInfoOfPosition detail = open(0);
		shadowOf(detail).clickMenuItem(R.id.action_share);
		Intent shared = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", shared.getType());
		// Share text is the copied text, three newlines and a store link built from the package
		// name; the intent is wrapped in a chooser, hence EXTRA_INTENT.
		assertEquals("Curry\n\nCurry method\n\n\nFind App From Here \n https://play.google.com/store/apps/details?id=" + app.getPackageName(),
				shared.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void pageChangesShowAds() {
		FullInfoOfPosition detail = open(0);
		// change % 2 alternates between pages 1 and 0, so every call is a real page change;
		// starting on page 0, the first call moves to page 1.
		for (int change = 1; change <= 6; change++) {
			detail.pager.setCurrentItem(change % 2);
			idle();
		}
		// Six changes leave both counters at 1; four more bring an interstitial and reset adCount
		// to 0, which pins down the counting cycle.
		assertEquals(1, CounterStore.getRewardCount(app));
		assertEquals(1, CounterStore.getAdCount(app));
		for (int change = 7; change <= 10; change++) {
			detail.pager.setCurrentItem(change % 2);
			idle();
		}
		assertEquals(1, CounterStore.getInterstitialCount(app));
		assertEquals(0, CounterStore.getAdCount(app));

		// Without an interstitial, the 10th change after rewardedCycle StartApp ads is a rewarded video.
		AdRequest.noFill = true;
		// Seeding 5 and opening a fresh activity lets ten changes carry the counter to the point
		// where it wraps back to 0.
		CounterStore.setRewardCount(app, 5);
		detail = open(0);
		for (int change = 1; change <= 10; change++) {
			detail.pager.setCurrentItem(change % 2);
			idle();
		}
		assertEquals(0, CounterStore.getRewardCount(app));
	}

	@Test
	public void backAndUpCloseWithAnAd() {
		FullInfoOfPosition detail = open(0);
		// The close ad is already loaded once open has idled; after Back it no longer reports
		// loaded, which is how the test sees it was shown.
		assertTrue(detail.interstitialAd.isLoaded());
		detail.onBackPressed();
		assertTrue(detail.isFinishing());
		assertFalse(detail.interstitialAd.isLoaded());

		detail = open(0);
		// android.R.id.home is the action bar's Up arrow, which must close the screen the same way
		// Back does.
		shadowOf(detail).clickMenuItem(android.R.id.home);
		assertTrue(detail.isFinishing());
		assertFalse(detail.interstitialAd.isLoaded());
	}
}
