/*
 * Robolectric tests of the guide panel's promoted-app card. The helper turns the controller back
 * on, touches the floating bar near the bottom edge so the panel opens, and waits for the card
 * list to fill from ContentServer. Each test then taps the first card: before installation the tap
 * starts the download service, and after installation it launches the app. Either way the card
 * list is left empty.
 */
package mobi.ralvoto.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mobi.ralvoto.guide.service.apkDownLoaderService;
import mobi.ralvoto.guide.util.GuideConstants;
import mobi.ralvoto.launcher.plugin.controller7.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.controller7.AppTestBase;
import org.ralvoto.controller7.license.AppSettings;
import org.robolectric.RobolectricTestRunner;

import stubs.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class GuideViewTest extends AppTestBase {

	/**
	 * switchOnAgain must come first, because the app turns the controller off during start-up and
	 * a detached bar would ignore the touch.
	 */
	static ViewGroup pullForCard() throws Exception {
		switchOnAgain();
		long t = SystemClock.uptimeMillis();
		// This is a down event at x 20 and 5 pixels short of the longest screen side, which is the
		// bottom edge on a portrait screen. Down time and event time are both t.
		bar().onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, AppSettings.getMaxScreenSide(app()) - 5, 0));
		ViewGroup cards = (ViewGroup) panel().findViewById(R.id.noti_layout);
		TextView title = (TextView) panel().findViewById(IdRes.guide_title);
		// The title only reads "Messages" once the guide data has loaded off the main thread.
		// Asserting straight away would fail, so await keeps pumping the looper for up to ten
		// seconds.
		await(() -> "Messages".equals(title.getText().toString()));
		assertEquals(View.VISIBLE, cards.getVisibility());
		return cards;
	}

	/** A pull shows the promoted app's card; a tap downloads it and the card goes. */
	@Test
	public void pulledPanelShowsTheCardAndATapDownloadsThePromotedApp() throws Exception {
		ViewGroup cards = pullForCard();
		cards.getChildAt(0).performClick();
		// lastStartedService drains the whole queue, so ControllerService and any other earlier
		// starts are skipped.
		Intent download = lastStartedService();
		assertEquals(apkDownLoaderService.class.getName(), download.getComponent().getClassName());
		assertEquals(ContentServer.ADDRESS + "apk/messages7.apk", download.getStringExtra(GuideConstants.EXTRA_URL));
		assertEquals(0, cards.getChildCount());
		assertEquals(View.GONE, cards.getVisibility());
	}

	/** Once the promoted app is installed, a tap on the card starts it. */
	@Test
	public void tapStartsThePromotedAppOnceInstalled() throws Exception {
		ViewGroup cards = pullForCard();
		// The package is installed after the card was built, so the choice between download and
		// launch is made when the card is tapped.
		installApp("org.ralvoto.messages7", "1.0");
		cards.getChildAt(0).performClick();
		assertEquals("org.ralvoto.messages7", shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());
		assertEquals(0, cards.getChildCount());
	}
}
