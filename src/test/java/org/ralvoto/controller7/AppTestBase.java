/*
 * Base class for the Robolectric tests. Before each test it starts ContentServer, and after each
 * test it nulls the static fields that hold the app's singletons and caches, so the fresh
 * application of the next test builds them anew. The static helpers work through Robolectric
 * shadows: the bar and panel through the controller window and the shadow window manager, recorded
 * broadcasts and service starts, the shadow package manager for installs, and the main looper.
 * idle and await drive that looper, because everything runs on the test thread.
 */
package org.ralvoto.controller7;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.ralvoto.controller7.widget.FloatingView;
import org.ralvoto.controller7.widget.PushView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubs.ContentServer;

/**
 * The app as Robolectric creates it for each test, with the content server stand-in running. The
 * app's singletons outlive a test in Robolectric's class loader, so each is dropped after the test.
 */
public abstract class AppTestBase {

	@Before
	public void startContentServer() throws Exception {
		ContentServer.start();
	}

	@After
	public void dropSingletons() throws Exception {
		// Each pair is a class name and a static field name, set to null by reflection. If a class
		// or field is renamed, teardown throws and every test fails, so this list must track the
		// production classes.
		for (String[] field : new String[][] {
				{"org.ralvoto.controller7.ControllerWindow", "instance"},
				{"org.ralvoto.controller7.license.LicenseVerifier", "instance"},
				{"mobi.ralvoto.validation.ValidationManager", "instance"},
				{"cn.belrotor.ioslikeui.SettingsController", "instance"},
				{"org.ralvoto.controller7.widget.shortcuttool.WifiStatusReceiverHolder", "instance"},
				{"org.ralvoto.controller7.license.AppSettings", "packageManager"},
				{"org.ralvoto.controller7.license.AppSettings", "installedPackages"},
				{"org.ralvoto.controller7.license.AppSettings", "calcPackages"},
				{"org.ralvoto.controller7.license.AppSettings", "timerPackages"},
				{"org.ralvoto.controller7.license.AppSettings", "shortcutTool"},
				{"mobi.ralvoto.guide.loader.GuideView", "instance"},
				{"mobi.ralvoto.guide.loader.ApkDownloader", "instance"},
				{"mobi.ralvoto.guide.data.GuideDataSource", "instance"},
				{"mobi.ralvoto.guide.util.ImageLoader", "instance"}}) {
			Field f = Class.forName(field[0]).getDeclaredField(field[1]);
			f.setAccessible(true);
			f.set(null, null);
		}
		// These holders are reset through their own methods rather than by nulling a field.
		org.ralvoto.controller7.widget.shortcuttool.BluetoothController.reset();
		org.ralvoto.uihelper.BlurUtils.reset();
		mobi.ralvoto.guide.util.ImageLoader.clearCache();
		Field ids = mobi.ralvoto.guide.service.apkDownLoaderService.class.getDeclaredField("notificationIds");
		ids.setAccessible(true);
		((java.util.Map) ids.get(null)).clear();
	}

	protected static ControllerApp app() {
		return (ControllerApp) RuntimeEnvironment.getApplication();
	}

	protected static FloatingView bar() {
		return app().getControllerWindow().getFloatingView();
	}

	protected static List<View> windowViews() {
		ShadowWindowManagerImpl wm = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
		return wm.getViews();
	}

	/**
	 * Returns the first PushView among the views added to the window manager. It returns null once
	 * the panel has been removed, which tests assert after switching the controller off.
	 */
	protected static PushView panel() {
		for (View view : windowViews()) {
			if (view instanceof PushView) {
				return (PushView) view;
			}
		}
		return null;
	}

	protected static void idle() {
		// Runs only the messages due at the current fake time; messages delayed into the future
		// stay queued.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the main looper, delayed messages included, until the condition holds; background
	 * threads get up to ten seconds.
	 */
	protected static void await(Callable<Boolean> condition) throws Exception {
		// The deadline uses wall-clock time because background threads run in real time while the
		// looper runs on fake time.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in time");
			}
			// Each round advances the looper 20 ms of fake time, which runs delayed messages, and
			// then sleeps 10 ms of real time so background threads can make progress.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			SystemClock.sleep(0);
			Thread.sleep(10);
		}
	}

	/**
	 * The last broadcast with the action that the app sent.
	 */
	protected static Intent lastBroadcast(String action) {
		Intent found = null;
		// The loop overwrites found on every match, so the latest matching broadcast wins. It
		// returns null when none matched.
		for (Intent intent : shadowOf(app()).getBroadcastIntents()) {
			if (action.equals(intent.getAction())) {
				found = intent;
			}
		}
		return found;
	}

	/**
	 * Installs a package of the version with an activity that the launcher starts.
	 */
	protected static void installApp(String pkg, String versionName) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.versionName = versionName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		shadowOf(app().getPackageManager()).installPackage(info);
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		// The activity is named after the package plus ".Main", and its MAIN/LAUNCHER filter makes
		// it the one that a launch query for the package resolves to.
		shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, filter);
	}

	/**
	 * The last service that the app started.
	 */
	protected static Intent lastStartedService() {
		Intent last = null;
		// Each call drains the queue, so a second call returns null until something new has been
		// started.
		for (Intent next; (next = shadowOf(app()).getNextStartedService()) != null;) {
			last = next;
		}
		return last;
	}

	/**
	 * Turns the controller on again after the validation stand-in turned it off at start.
	 */
	protected static void switchOnAgain() {
		// The first idle lets the pending start-up refusal run. Enabling before it would be undone
		// when that message ran later.
		idle();
		org.ralvoto.controller7.license.AppSettings.setControllerEnabled(app(), true);
		idle();
	}
}
