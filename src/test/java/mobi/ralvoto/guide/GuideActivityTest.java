/*
 * Robolectric tests of the guide screen and the apk download service, run against the local
 * ContentServer. The helpers open the guide and wait for its six rows, build row views from the
 * adapter, and start the download service by hand with a chosen start id. The tests check the row
 * states and the detail picture link, and two overlapping downloads that both reach the installer.
 * They also cover refusing a URL that is already loading, opening store links, the failed guide
 * states, and AppInfo's version comparison.
 */
package mobi.ralvoto.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.ralvoto.guide.list.AppInfo;
import mobi.ralvoto.guide.service.apkDownLoaderService;
import mobi.ralvoto.guide.util.GuideConstants;
import mobi.ralvoto.launcher.plugin.controller7.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.controller7.AppTestBase;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest extends AppTestBase {

	static ListView openGuide() throws Exception {
		Guide_Activity guide = Robolectric.buildActivity(Guide_Activity.class).setup().get();
		ListView list = (ListView) guide.findViewById(R.id.list_view);
		// Waits until the adapter is set and holds six rows: current-app title and entry,
		// dependency title and entry, options title and one option.
		await(() -> list.getAdapter() != null && list.getCount() == 6);
		return list;
	}

	static View row(ListView list, int position) {
		// Asks the adapter for a new view on each call, so two calls for one position give two
		// separate views.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static apkDownLoaderService runDownload(Intent intent) {
		// create runs only onCreate; onStartCommand is then called by hand, so the test picks the
		// start id.
		apkDownLoaderService service = Robolectric.buildService(apkDownLoaderService.class, intent).create().get();
		service.onStartCommand(intent, 0, 1);
		return service;
	}

	/**
	 * The guide lists the apps with their states; install and update download the apks, two
	 * at once, and install both.
	 */
	@Test
	public void guideListsTheAppsAndInstallDownloadsTheApk() throws Exception {
		// Installing the launcher at 1.0 makes its row, the fourth, offer an update.
		installApp("mobi.ralvoto.launcher", "1.0");
		ListView list = openGuide();
		assertEquals(app().getString(R.string.eag_curr_app), text(row(list, 0), IdRes.item_title));
		assertEquals(app().getString(R.string.eag_installed), text(row(list, 1), IdRes.app_action));
		// An installed app's action button is disabled.
		assertFalse(row(list, 1).findViewById(IdRes.app_action).isEnabled());
		assertEquals(app().getString(R.string.eag_depend_app), text(row(list, 2), IdRes.item_title));
		assertEquals(app().getString(R.string.eag_update), text(row(list, 3), IdRes.app_action));
		assertEquals(app().getString(R.string.eag_options_app), text(row(list, 4), IdRes.item_title));
		View option = row(list, 5);
		assertEquals("Messages", text(option, IdRes.app_title));
		assertEquals(app().getString(R.string.eag_install), text(option, IdRes.app_action));

		// Clicking the row body, not the action button, opens the detail screen with the picture's
		// URL.
		option.findViewById(IdRes.app_container).performClick();
		Intent detail = shadowOf(app()).getNextStartedActivity();
		assertEquals(ContentServer.ADDRESS + "pictures/messages7.png", detail.getStringExtra(GuideConstants.EXTRA_DETAIL_URL));
		Detail_Activity picture = Robolectric.buildActivity(Detail_Activity.class, detail).setup().get();
		// The detail screen is built from the captured intent and waits until its picture has
		// loaded.
		await(() -> ((ImageView) picture.findViewById(R.id.iv_detail)).getDrawable() != null);

		option.findViewById(IdRes.app_action).performClick();
		// Each action click starts the download service; lastStartedService returns the intent it
		// was given.
		Intent download = lastStartedService();
		assertEquals(ContentServer.ADDRESS + "apk/messages7.apk", download.getStringExtra(GuideConstants.EXTRA_URL));
		row(list, 3).findViewById(IdRes.app_action).performClick();
		Intent update = lastStartedService();
		// Only the first download runs here; the update intent is held back until the first nears
		// its end.
		apkDownLoaderService service = runDownload(download);
		// The second download starts while the first one's end still waits on the main thread.
		Field handler = apkDownLoaderService.class.getDeclaredField("handler");
		handler.setAccessible(true);
		// Polls every 10 ms for at most 1000 rounds until the service's handler holds a message
		// with what 3; after the loop the test goes on either way.
		for (int i = 0; i < 1000 && !((Handler) handler.get(service)).hasMessages(3); i++) {
			Thread.sleep(10);
		}
		// Start id 2 hands the service the update while the first download's end is still queued.
		service.onStartCommand(update, 0, 2);
		NotificationManager notices = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// Two notices are posted, one for each download.
		assertEquals(2, shadowOf(notices).size());
		List<String> installs = new ArrayList<>();
		await(() -> {
			// The shadow hands out the newest start first, so each round's starts are put back in order.
			int before = installs.size();
			for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null;) {
				if ("application/vnd.android.package-archive".equals(next.getType())) {
					// Inserting at before keeps this round's starts in the order they were made,
					// after those of earlier rounds: starts A then B come back as B, A and are
					// stored as A, B.
					installs.add(before, next.getData().getLastPathSegment());
				}
			}
			// Waits until exactly two installer intents have been seen.
			return installs.size() == 2;
		});
		// Messages, whose download started first, must reach the installer first.
		assertEquals(Arrays.asList("org.ralvoto.messages7-ralvoto.apk", "mobi.ralvoto.launcher-ralvoto.apk"), installs);
		File apk = new File(apkDownLoaderService.downloadDir, "org.ralvoto.messages7-ralvoto.apk");
		// The file in the service's download folder must match the apk file on disk byte for byte.
		assertTrue(Arrays.equals(Files.readAllBytes(new File("stubs/www/apk/messages7.apk").toPath()), Files.readAllBytes(apk.toPath())));
	}

	/** A second download of a URL still loading is refused. */
	@Test
	public void sameUrlTwiceIsAlreadyDownloading() {
		Intent download = new Intent(app(), apkDownLoaderService.class)
				.putExtra(GuideConstants.EXTRA_URL, ContentServer.ADDRESS + "apk/launcher.apk")
				.putExtra(GuideConstants.EXTRA_PACKAGE, "mobi.ralvoto.launcher");
		apkDownLoaderService service = runDownload(download);
		// The first start leaves its download running, so a second start with the same intent gets
		// the loading toast.
		service.onStartCommand(download, 0, 2);
		assertEquals(app().getString(R.string.eag_loading_download), ShadowToast.getTextOfLatestToast());
	}

	/** A store link is opened in the store, not downloaded. */
	@Test
	public void storeLinkOpensTheStore() {
		// Only the URL extra is given, and the activity started must carry the same market link as
		// its data.
		runDownload(new Intent(app(), apkDownLoaderService.class)
				.putExtra(GuideConstants.EXTRA_URL, "market://details?id=org.ralvoto.messages7"));
		Intent store = shadowOf(app()).getNextStartedActivity();
		assertEquals("market://details?id=org.ralvoto.messages7", store.getDataString());
	}

	/**
	 * The status line says the guide loads; a guide whose status is none, that can't be read, has
	 * a dotted version or lacks the current app, has failed.
	 */
	@Test
	public void noneBrokenOrIncompleteGuideIsReportedOnScreen() throws Exception {
		File folder = Files.createTempDirectory("www").toFile();
		// ok opens a valid guide object; each use closes it with a version and two braces.
		String ok = "{\"status\": \"ok\", \"url_full_guide\": \"\", \"guide\": {\"locale\": \"en\", \"style\": \"ios7\", ";
		// The four guides: status none, text that is not JSON, version 1.2, and version 2 with no
		// app entries at all.
		for (String guide : new String[] {"{\"status\": \"none\", \"url_full_guide\": \"\"}", "{ broken",
				ok + "\"version\": \"1.2\"}}", ok + "\"version\": \"2\"}}"}) {
			Files.write(new File(folder, "guide.json").toPath(), guide.getBytes("UTF-8"));
			// ContentServer.start is called each round, with the folder holding the rewritten
			// guide.
			ContentServer.start(folder);
			// Only create runs, not setup, so the status text can be checked before the activity
			// starts and resumes.
			Guide_Activity activity = Robolectric.buildActivity(Guide_Activity.class).create().get();
			TextView status = (TextView) activity.findViewById(R.id.guide_load_progress_textview);
			// Right after create the status says loading; the await then waits for the failure
			// text.
			assertEquals(app().getString(R.string.appdownload_loading), status.getText().toString());
			await(() -> app().getString(R.string.eag_database_access_failed).equals(status.getText().toString()));
		}
	}

	static String updateState(String installed, String latest) {
		// Installs the package at the given version and asks a new AppInfo for its state against
		// the given latest version.
		installApp("com.example.app", installed);
		AppInfo info = new AppInfo();
		info.setPackName("com.example.app");
		info.setLatestVersion(latest);
		return info.getUpdateState(app().getPackageManager(), app());
	}

	/** Versions are compared part by part as numbers, the shorter padded with zeros; a part that is no number offers no update. */
	@Test
	public void updateStateComparesVersionsByNumber() {
		// 1.9 against 1.10 is updatable because 9 is less than 10 as numbers, though 1.9 sorts
		// after 1.10 as text.
		assertEquals(GuideConstants.STATE_UPDATABLE, updateState("1.9", "1.10"));
		// 2.0 against 2.0.1 compares 0 with 1 in the third part.
		assertEquals(GuideConstants.STATE_UPDATABLE, updateState("2.0", "2.0.1"));
		// 2.0.0 against 2.0 ties, so the state is installed.
		assertEquals(GuideConstants.STATE_INSTALLED, updateState("2.0.0", "2.0"));
		// An installed version above the latest is not offered as an update.
		assertEquals(GuideConstants.STATE_INSTALLED, updateState("3.1", "2.9"));
		// The installed 1.0-beta gets no update offer, though 1.1 is higher in its first parts.
		assertEquals(GuideConstants.STATE_INSTALLED, updateState("1.0-beta", "1.1"));
		AppInfo absent = new AppInfo();
		absent.setPackName("com.example.absent");
		// A package that is not installed gives NOT_INSTALLED; here no latest version is set at
		// all.
		assertEquals(GuideConstants.STATE_NOT_INSTALLED, absent.getUpdateState(app().getPackageManager(), app()));
	}
}
