/*
 * Robolectric tests of how broadcasts reach the floating bar and its panel, with the controller
 * switched back on before each test. send broadcasts an intent and idles so the receivers run.
 * lock and launcherInFront wrap the lock-screen and launcher-state broadcasts with their boolean
 * extras, and iconOf reads the resource a panel ImageView's drawable was created from. The tests
 * check system broadcasts that update panel widgets, then which combinations of lock state,
 * launcher state and the two show settings keep the bar attached.
 */
package org.ralvoto.controller7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import mobi.ralvoto.launcher.plugin.controller7.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.controller7.license.AppSettings;
import org.ralvoto.controller7.widget.FloatingView;
import org.ralvoto.controller7.widget.PushView;
import org.ralvoto.controller7.widget.shortcuttool.SwitchbarLayout;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenReceiverTest extends AppTestBase {

	@Before
	public void controllerOn() {
		switchOnAgain();
	}

	static void send(Intent intent) {
		app().sendBroadcast(intent);
		// Receivers run from the main looper, so without this idle the asserts would run before
		// delivery.
		idle();
	}

	static void lock(boolean locked) {
		send(new Intent("mobil.ralvoto.launcher.screenlocker.SCREENLOCK").putExtra("screen_locked", locked));
	}

	static void launcherInFront(boolean front) {
		send(new Intent("org.ralvoto.action.LAUNCHER_STATE").putExtra("org.ralvoto.extra.LAUNCHER_STATE", front));
	}

	static int iconOf(int id) {
		return shadowOf(((ImageView) panel().findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Volume, package, rotation, Wi-Fi and Bluetooth broadcasts reach the panel. */
	@Test
	public void systemBroadcastsUpdateThePanel() throws Exception {
		((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// The volume is set to 5 first, and the broadcast makes the seek bar read it back.
		send(new Intent("android.media.VOLUME_CHANGED_ACTION"));
		assertEquals(5, ((SeekBar) panel().findViewById(R.id.volume_seek)).getProgress());

		// The list starts empty, so the assertion below proves the package-added broadcast filled
		// it.
		assertTrue(AppSettings.getCalcPackages(app()).isEmpty());
		PackageInfo calculator = new PackageInfo();
		calculator.packageName = "com.android.calculator2";
		shadowOf(app().getPackageManager()).installPackage(calculator);
		send(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.android.calculator2")));
		assertEquals("com.android.calculator2", AppSettings.getCalcPackages(app()).get(0));

		PushView panel = panel();
		panel.setVisibility(View.VISIBLE);
		// The y is placed at half the longest side to see whether a landscape change keeps it
		// there.
		panel.getLayoutParams().y = AppSettings.getMaxScreenSide(app()) / 2;
		RuntimeEnvironment.setQualifiers("+land");
		send(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
		// In landscape the broadcast leaves y unchanged.
		assertEquals(AppSettings.getMaxScreenSide(app()) / 2, panel.getLayoutParams().y);
		RuntimeEnvironment.setQualifiers("+port");
		// Guards that the qualifier switch took effect before the portrait broadcast is sent.
		assertEquals(Configuration.ORIENTATION_PORTRAIT, app().getResources().getConfiguration().orientation);
		send(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
		int max = AppSettings.getMaxScreenSide(app());
		// top is the longest side minus the tools view's share of it and the status bar, and the
		// expected y is top times the same scale. For example, with max 800, a scale of 0.5 and a
		// 24-pixel bar, top is 376 and y is 188.
		int top = max - (int) (max * FloatingView.TOOLS_VIEW_HEIGHT_SCALE) - AppSettings.getStatusBarHeight();
		// The portrait position is applied later than the broadcast, so the test waits instead of
		// asserting at once.
		await(() -> panel.getLayoutParams().y == (int) (top * FloatingView.TOOLS_VIEW_HEIGHT_SCALE));

		((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
		send(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
		assertEquals(R.drawable.wifi_enabled, iconOf(R.id.switch_bar_wifi));
		// The turning-on state shows the in-progress Bluetooth icon.
		send(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_ON));
		assertEquals(R.drawable.bluetooth_ing, iconOf(R.id.switch_bar_bluetooth));

		// A released switch bar hears no more of Wi-Fi.
		((SwitchbarLayout) panel().findViewById(R.id.switch_bar_layout)).release();
		((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
		send(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
		// Wi-Fi is now off, yet the icon still reads enabled, because the released bar no longer
		// receives the change.
		assertEquals(R.drawable.wifi_enabled, iconOf(R.id.switch_bar_wifi));
	}

	/** Locked: the bar is put over the lock screen only when it is to show there. */
	@Test
	public void lockScreenBranches() {
		// With both show settings at their defaults, locking keeps the bar attached and puts it in
		// locked mode.
		lock(true);
		assertTrue(bar().isAttached());
		assertTrue(bar().isLocked());

		AppSettings.setShownInLockScreen(app(), false);
		AppSettings.setShownInApps(app(), false);
		// With show-in-apps off, unlocking detaches the bar. With show-in-lock-screen off, locking
		// again keeps it detached.
		lock(false);
		assertFalse(bar().isAttached());
		lock(true);
		assertFalse(bar().isAttached());
	}

	/** With show-in-apps off the bar follows the launcher; with it on the launcher is ignored. */
	@Test
	public void launcherBranches() {
		AppSettings.setShownInApps(app(), false);
		// With show-in-apps off, the launcher state alone decides whether the bar is attached.
		launcherInFront(false);
		assertFalse(bar().isAttached());
		launcherInFront(true);
		assertTrue(bar().isAttached());
		// Unlocking while the launcher is in front keeps the bar.
		lock(false);
		assertTrue(bar().isAttached());

		AppSettings.setShownInApps(app(), true);
		// With show-in-apps on, the launcher leaving the front no longer detaches the bar.
		launcherInFront(false);
		assertTrue(bar().isAttached());
	}
}
