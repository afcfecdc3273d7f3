/*
 * Exercises the sliding panel under Robolectric, with the controller switched on before each test.
 * Touch events go straight to the bar and the panel, and each test waits for the panel's layout y
 * or visibility to settle; while hidden, the panel rests at y equal to bottom, the longer screen
 * side. Controls are checked through the shadows of system services and Settings.System values.
 * Icons are checked through the drawable resource each ImageView was created from.
 */
package org.ralvoto.controller7.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import mobi.ralvoto.launcher.plugin.controller7.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.controller7.AppTestBase;
import org.ralvoto.controller7.license.AppSettings;
import org.ralvoto.controller7.settings.WidgetSettings;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PanelTest extends AppTestBase {

	int bottom;

	@Before
	public void controllerOn() {
		switchOnAgain();
		bottom = AppSettings.getMaxScreenSide(app());
	}

	/** A drag on the bar that ends at the given height, slowly enough not to fling. */
	void drag(int endY) {
		long t = SystemClock.uptimeMillis();
		// The drag starts 5 pixels above the bottom edge.
		bar().onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, bottom - 5, 0));
		// Moves go up 40 pixels every 40 ms while above endY; with bottom 640 and endY 213 they
		// fall at 600, 560 and so on down to 240.
		for (int y = bottom - 40; y > endY; y -= 40) {
			t += 40;
			bar().onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, y, 0));
		}
		// Three more moves at endY, 500 ms apart, bring the speed to zero so the release is not
		// read as a fling.
		for (int i = 0; i < 3; i++) {
			t += 500;
			bar().onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, endY, 0));
		}
		t += 500;
		bar().onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, endY, 0));
	}

	void slidUp() throws Exception {
		drag(bottom / 3);
		// The slide counts as done once the panel is above half the screen and the handle is no
		// longer pressed.
		await(() -> panel().getLayoutParams().y < bottom / 2 && !panel().getHandleButton().isPressed());
		idle();
	}

	static View find(int id) {
		return panel().findViewById(id);
	}

	static String lastStartedAction() {
		// Each call takes the next started intent off the shadow's queue, so two reads see two
		// different launches.
		Intent intent = shadowOf(app()).getNextStartedActivity();
		return intent.getAction();
	}

	static int iconOf(int id) {
		// Gives the resource id the drawable was created from, so icons compare as R.drawable ids.
		return shadowOf(((ImageView) find(id)).getDrawable()).getCreatedFromResId();
	}

	/** A drag shows the panel and slides it up; its tools, toggles and bars do their work. */
	@Test
	public void dragShowsThePanelAndItsControlsWork() throws Exception {
		assertTrue(bar().isAttached());
		assertEquals(bottom, panel().getLayoutParams().y);
		slidUp();
		assertEquals(View.VISIBLE, panel().getVisibility());

		// The camera flash feature is registered so the torch can switch on and off.
		android.content.pm.FeatureInfo flash = new android.content.pm.FeatureInfo();
		flash.name = PackageManager.FEATURE_CAMERA_FLASH;
		shadowOf(app().getPackageManager()).addSystemAvailableFeature(flash);
		find(R.id.flashlamp).performClick();
		assertTrue(AppSettings.getShortcutTool().isTorchOn());
		find(R.id.flashlamp).performClick();
		assertFalse(AppSettings.getShortcutTool().isTorchOn());

		// A calculator package is installed so the calculator button has an app to launch; the
		// launch also hides the panel.
		installApp("com.google.android.calculator", "1.0");
		find(R.id.calculator).performClick();
		Intent calculator = shadowOf(app()).getNextStartedActivity();
		assertEquals("com.google.android.calculator", calculator.getComponent().getPackageName());
		await(() -> panel().getVisibility() == View.GONE);

		// Slid up again because the launch hid the panel.
		slidUp();
		find(R.id.camera).performClick();
		assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, lastStartedAction());

		// The wifi state is read first, so the check holds whichever way the toggle flips it.
		boolean wifi = ((WifiManager) app().getSystemService(android.content.Context.WIFI_SERVICE)).isWifiEnabled();
		find(R.id.switch_bar_wifi).performClick();
		assertNotEquals(wifi, ((WifiManager) app().getSystemService(android.content.Context.WIFI_SERVICE)).isWifiEnabled());
		// Bluetooth is set off first, so one click must turn it on and switch the icon.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF);
		find(R.id.switch_bar_bluetooth).performClick();
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
		assertEquals(R.drawable.bluetooth_on, iconOf(R.id.switch_bar_bluetooth));
		find(R.id.switch_bar_auto_rotate).performClick();
		assertEquals(1, Settings.System.getInt(app().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
		assertEquals(R.drawable.auto_rotate_enabled, iconOf(R.id.switch_bar_auto_rotate));
		// The airplane toggle opens the system's airplane settings instead of changing the mode.
		find(R.id.switch_bar_airplane).performClick();
		assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, lastStartedAction());

		((SeekBar) find(R.id.brightness_seek)).setProgress(200);
		// The seek bars write straight through: progress 200 becomes SCREEN_BRIGHTNESS 200, and
		// progress 3 becomes music stream volume 3.
		assertEquals(200, Settings.System.getInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
		((SeekBar) find(R.id.volume_seek)).setProgress(3);
		assertEquals(3, ((AudioManager) app().getSystemService(android.content.Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));

		// With no widget stored, tapping the none view hides the panel and opens WidgetSettings.
		find(R.id.widget_none_view).performClick();
		await(() -> panel().getVisibility() == View.GONE);
		assertEquals(WidgetSettings.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
	}

	/** The slide moves by steps to its top, and an outside touch, BACK or a fling down ends it. */
	@Test
	public void slideMovesInStepsAndOutsideTouchBackAndFlingHideIt() throws Exception {
		PushView panel = panel();
		panel.setVisibility(View.VISIBLE);
		// scrollToDest(true) moves one step at once, so y is bottom minus getStep() right away,
		// and the panel then keeps moving to its top.
		panel.scrollToDest(true);
		assertEquals(bottom - panel.getStep(), panel.getLayoutParams().y);
		// The top is bottom minus the panel height and the status bar height; the final y is that
		// value scaled by TOOLS_VIEW_HEIGHT_SCALE and cut to an int.
		int top = bottom - panel.panelHeight - AppSettings.getStatusBarHeight();
		await(() -> panel.getLayoutParams().y == (int) (top * FloatingView.TOOLS_VIEW_HEIGHT_SCALE));

		// A touch outside the panel hides it and puts y back at bottom.
		panel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
		await(() -> panel.getVisibility() == View.GONE);
		assertEquals(bottom, panel.getLayoutParams().y);

		slidUp();
		// BACK is consumed, so dispatchKeyEvent returns true, and the panel then hides.
		assertTrue(panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		await(() -> panel.getVisibility() == View.GONE);

		slidUp();
		long t = SystemClock.uptimeMillis();
		// A downward move of 300 pixels within 20 ms counts as a fling down and hides the panel.
		bar().onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, bottom / 3, 0));
		bar().onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 20, bottom / 3 + 100, 0));
		bar().onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 20, bottom / 3 + 300, 0));
		await(() -> panel.getVisibility() == View.GONE);
	}

	/** A release low on the screen slides the panel away instead of up. */
	@Test
	public void releaseBelowTwoThirdsSlidesThePanelAway() throws Exception {
		// The release is at five sixths of the screen, below the two-thirds line; with bottom 640
		// that is y 533, so the panel slides away instead of up.
		drag(bottom * 5 / 6);
		await(() -> panel().getVisibility() == View.GONE);
	}

	/** Brightness never falls to 0 nor passes 255; the icon switches auto mode and back. */
	@Test
	public void brightnessHasAFloorAClampAndAnAutoModeIcon() throws Exception {
		slidUp();
		ControolCenterLayout center = (ControolCenterLayout) find(R.id.center_layout);
		Settings.System.putInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 10);
		// Asking for 0 gives 30, the floor, and asking for 400 gives 255, the ceiling.
		center.setScreenBrightness(0);
		assertEquals(30, Settings.System.getInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
		center.setScreenBrightness(400);
		assertEquals(255, Settings.System.getInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));

		// The brightness is 90 before auto mode is switched on.
		Settings.System.putInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 90);
		find(R.id.brightness_default_icon).performClick();
		assertEquals(1, Settings.System.getInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0));
		assertEquals(R.drawable.brightness_pressed, iconOf(R.id.brightness_default_icon));
		// Switching auto off sets the mode back to 0 and the brightness to 150, not the 90 stored
		// before, and the icon returns to brightness_normal.
		find(R.id.brightness_default_icon).performClick();
		assertEquals(0, Settings.System.getInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 1));
		assertEquals(150, Settings.System.getInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
		assertEquals(R.drawable.brightness_normal, iconOf(R.id.brightness_default_icon));
	}
}
