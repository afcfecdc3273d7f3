/*
 * Robolectric tests of the About screen, whose rows sit in the first IosLikeListContainer of the
 * main column. open idles the start-up messages, moves the fake clock forward a second and builds
 * the activity. tap clicks a row by position, and started pops the next activity the screen
 * started. The tests cover the version row's build toast, the update check against ContentServer
 * and its download, the link rows, the EULA bar, the no-update answer and slow taps.
 */
package org.ralvoto.controller7.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.belrotor.ioslikeui.IosLikeListContainer;

import java.time.Duration;

import mobi.ralvoto.guide.Guide_Activity;
import mobi.ralvoto.guide.service.apkDownLoaderService;
import mobi.ralvoto.guide.util.GuideConstants;
import mobi.ralvoto.launcher.plugin.controller7.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.controller7.AppTestBase;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest extends AppTestBase {

	/**
	 * This field is set by open, and every helper below needs it.
	 */
	AboutUsActivity about;

	ListView rows() {
		ViewGroup column = (ViewGroup) about.findViewById(R.id.mainContainer);
		return ((IosLikeListContainer) column.getChildAt(0)).getListView();
	}

	void open() {
		idle();
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
	}

	void tap(int row) {
		rows().performItemClick(null, row, row);
	}

	Intent started() {
		return shadowOf(about).getNextStartedActivity();
	}

	static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
	}

	/** Each row of the About screen, and the EULA bar. */
	@Test
	public void aboutRowsDoWhatTheySay() throws Exception {
		open();
		// The version row's view is built straight from the adapter to read its text, which is the
		// installed version name.
		TextView version = (TextView) rows().getAdapter().getView(0, null, rows()).findViewById(R.id.text);
		assertEquals("1.0", version.getText().toString());
		tap(0);
		// Two quick taps show nothing; the third shows the build toast.
		tap(0);
		assertNull(ShadowToast.getLatestToast());
		tap(0);
		assertEquals("Builder: release\nTime:1.0", ShadowToast.getTextOfLatestToast());

		tap(1);
		// The update check answers asynchronously, so the test waits for its dialog.
		await(() -> ShadowDialog.getLatestDialog() != null);
		Dialog update = ShadowDialog.getLatestDialog();
		// The server offers 1.1, which is newer than the installed 1.0, so the dialog offers an
		// update.
		assertEquals(about.getString(R.string.check_update_desc, "1.1"), message(update));
		((ViewGroup) update.findViewById(R.id.button_layout)).getChildAt(1).performClick();
		Intent download = lastStartedService();
		assertEquals(apkDownLoaderService.class.getName(), download.getComponent().getClassName());
		// Only the path of the download URL is checked.
		assertTrue(download.getStringExtra(GuideConstants.EXTRA_URL).endsWith("/apk/controller7.apk"));

		tap(2);
		Intent share = started();
		// Sharing goes through a chooser that wraps the text intent read below.
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains(about.getString(R.string.ecc7_app_name)));
		assertEquals("About Control Center 7", text.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("About", about.getTitle().toString().trim());

		tap(3);
		assertEquals(about.getString(R.string.user_feedback_url) + about.getPackageName(), started().getDataString());
		// Row 4 is not exercised in this test.
		tap(5);
		assertEquals(about.getString(R.string.more_apps_link), started().getDataString());
		tap(6);
		assertEquals(Guide_Activity.class.getName(), started().getComponent().getClassName());
		tap(7);
		assertEquals("http://m.appmaker.example", started().getDataString());
		about.findViewById(R.id.about_bottom_main).performClick();
		// Clicking the EULA bar at the bottom opens the EULA page.
		assertEquals("http://3g.appmaker.example/index.php/tools/eula.php", started().getDataString());
	}

	@Test
	public void updateCheckSaysThereIsNoneForTheLatestVersion() throws Exception {
		PackageInfo installed = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
		// With the installed versionCode raised to 2 before the screen opens, the same server
		// answer counts as no update.
		installed.versionCode = 2;
		open();
		tap(1);
		await(() -> ShadowDialog.getLatestDialog() != null);
		assertEquals(about.getString(R.string.no_update), message(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void slowTapsOnTheVersionShowNoBuild() {
		open();
		// The taps are 300 ms apart on the fake clock. Three such taps show no toast, so quick
		// taps must fall within a shorter gap.
		for (int i = 0; i < 3; i++) {
			tap(0);
			ShadowSystemClock.advanceBy(Duration.ofMillis(300));
		}
		assertNull(ShadowToast.getLatestToast());
	}
}
