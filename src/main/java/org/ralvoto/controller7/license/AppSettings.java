/*
 * Static helpers for the plugin's settings and device lookups. Boolean and int flags are read and
 * written through PrefsUtils or the default SharedPreferences, and a few methods do screen and
 * workspace-cell size math. The package manager, the list of installed package names, and the
 * calculator and timer lists are held in static fields and built on first request. The calculator
 * and timer lists are filtered against the installed list, so that list is loaded before either of
 * them. The caches are rebuilt only when a load method is called directly, so apps installed or
 * removed later are not reflected until then.
 */
package org.ralvoto.controller7.license;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import mobi.ralvoto.launcher.plugin.controller7.R;

import org.ralvoto.controller7.widget.shortcuttool.Flashlight;
import org.ralvoto.uihelper.prefs.PrefsUtils;

public final class AppSettings {

	/**
	 * Process-wide flag read by isReady and written by setReady; it starts as true.
	 */
	private static boolean ready = true;

	/**
	 * Cached result of hasCameraFlash; it is only ever set to true, so a positive answer lasts for
	 * the rest of the process.
	 */
	private static boolean flashChecked = false;
	private static Flashlight shortcutTool = null;
	private static PackageManager packageManager = null;
	/**
	 * Package names of all installed apps, filled by loadInstalledPackages; stays null until first
	 * needed.
	 */
	private static ArrayList installedPackages = null;
	/**
	 * The entries of calc_pkg_names that are actually installed; null until getCalcPackages or
	 * loadCalcPackages runs.
	 */
	private static ArrayList calcPackages = null;
	/**
	 * The entries of timer_pkg_names that are actually installed; null until getTimerPackages or
	 * loadTimerPackages runs.
	 */
	private static ArrayList timerPackages = null;
	private static final String KEY_RALVOTO_CONTROLLER = "key_RALVOTO_CONTROLLER";
	private static final String KEY_VIEW_IN_LOCK_SCREEN = "key_VIEW_IN_LOCK_SCREEN";
	private static final String KEY_VIEW_IN_APPS = "key_VIEW_IN_APPS";
	public static final String KEY_CUSTOM_WALLPAPER_ENABLE = "key_CUSTOM_WALLPAPER_ENABLE";
	
	/**
	 * A key that was never written reads as true, so the controller starts enabled; the
	 * lock-screen and in-apps flags below follow the same rule.
	 */
	public static boolean isControllerEnabled(Context context) {
		return PrefsUtils.getBoolean(context, KEY_RALVOTO_CONTROLLER, true);
	}
	
	public static void setControllerEnabled(Context context, boolean enable) {
		PrefsUtils.putBoolean(context, KEY_RALVOTO_CONTROLLER, enable);
	}
	
	public static boolean isShownInLockScreen(Context context) {
		return PrefsUtils.getBoolean(context, KEY_VIEW_IN_LOCK_SCREEN, true);
	}
	
	public static void setShownInLockScreen(Context context, boolean enable) {
		PrefsUtils.putBoolean(context, KEY_VIEW_IN_LOCK_SCREEN, enable);
	}
	
	public static boolean isShownInApps(Context context) {
		return PrefsUtils.getBoolean(context, KEY_VIEW_IN_APPS, true);
	}
	
	public static void setShownInApps(Context context, boolean enable) {
		PrefsUtils.putBoolean(context, KEY_VIEW_IN_APPS, enable);
	}
	
	public static void setCustomWallpaperEnabled(Context context, boolean use) {
		PrefsUtils.putBoolean(context, KEY_CUSTOM_WALLPAPER_ENABLE, use);
	}
	
	/**
	 * Off by default, unlike the controller and visibility flags.
	 */
	public static boolean isCustomWallpaperEnabled(Context context) {
		return PrefsUtils.getBoolean(context, KEY_CUSTOM_WALLPAPER_ENABLE, false);
	}

	private static final String TAG_FULL_VERSION = "FULL_VERSION_TAG";

	public static void setFullVersion(Context context, boolean fullVersion) {
		PrefsUtils.putBoolean(context, TAG_FULL_VERSION, fullVersion);
	}

	/**
	 * Reads false until a verification result stores true through setFullVersion.
	 */
	public static boolean isFullVersionTagged(Context context) {
		return PrefsUtils.getBoolean(context, TAG_FULL_VERSION, false);
	}

	private static final String WIDGET_OPEN = "widget_open";
	
	public static boolean isWidgetOpen(Context context) {
		return PrefsUtils.getBoolean(context, WIDGET_OPEN, false);
	}
	
	public static void setWidgetOpen(Context context, boolean open) {
		PrefsUtils.putBoolean(context, WIDGET_OPEN, open);
	}
	
	private static final String WIDGET_ID = "widget_id";

	/**
	 * Returns -1 when no widget id has been stored yet.
	 */
	public static int getWidgetId(Context context) {
		final SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
		return p.getInt(WIDGET_ID, -1);
	}
	
	public static void setWidgetId(Context context, int id) {
		final SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor e = p.edit();
		e.putInt(WIDGET_ID, id);
		// commit writes synchronously, so the id is stored before this method returns.
		e.commit();
	}
	
	public static boolean isReady() {
		return ready;
	}

	public static synchronized void setReady(boolean newState) {
		ready = newState;
	}

	/**
	 * Smaller display side in pixels, whatever the orientation: 1080x1920 and 1920x1080 both give
	 * 1080.
	 */
	public static int getMinScreenSide(Context context) {
		final int w = context.getResources().getDisplayMetrics().widthPixels,
				h = context.getResources().getDisplayMetrics().heightPixels;

		return  (h > w) ? w : h;
	}
	
	/**
	 * Larger display side in pixels, whatever the orientation: 1080x1920 gives 1920.
	 */
	public static int getMaxScreenSide(Context context) {
		final int w = context.getResources().getDisplayMetrics().widthPixels,
				h = context.getResources().getDisplayMetrics().heightPixels;
		
		return  (h > w) ? h : w;
	}

	public static int getStatusBarHeight() {
		int result = 0;
		// Looks the dimension up in the framework's system resources, so no app context is needed.
		int h = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
		result = Resources.getSystem().getDimensionPixelSize(h);
		return result;
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static Context getAppContext(Context context) {
		// For an Activity the application context is returned; any other context comes back
		// unchanged.
		if (context instanceof Activity) {
			return context.getApplicationContext();
		}
		return context;
	}

	/**
	 * Span is the smaller of the workspace cell width and height, and each count is (size + span)
	 * / span, which is size / span rounded down plus one. With span 80, a width of 200 gives 280 /
	 * 80 = 3, and an exact 160 also gives 3. Any non-negative size yields at least 1.
	 */
	public static int[] getCellSpan(Context context, int width, int height) {
		Resources res = context.getResources();
		int w, h, span, cellWidth, cellHeight;
		w = res.getDimensionPixelSize(R.dimen.workspace_cell_width);
		h = res.getDimensionPixelSize(R.dimen.workspace_cell_height);
		span = Math.min(w,h) ;
		cellWidth = (width + span) / span;
		cellHeight = (height + span) / span;
		return new int[]{cellWidth, cellHeight};
	}

	public static boolean hasCameraFlash(Context context) {
		// Shares the cached PackageManager with getPackageManager.
		if (packageManager == null) {
			packageManager = context.getPackageManager();
		}
		// Scans every feature the system reports and stops at the first one named
		// FEATURE_CAMERA_FLASH.
		FeatureInfo[] featureInfos = packageManager.getSystemAvailableFeatures();
		for (FeatureInfo f : featureInfos) {
			if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
				flashChecked = true;
				break;
			}
		}
		return flashChecked;
	}

	/**
	 * Creates one Flashlight on the first call and returns that same instance afterwards.
	 */
	public static Flashlight getShortcutTool() {
		if (shortcutTool == null) {
			shortcutTool = new Flashlight();
		}
		return shortcutTool;
	}

	public static PackageManager getPackageManager(Context context) {
		if (packageManager == null) {
			packageManager = context.getPackageManager();
		}
		return packageManager;
	}

	private static void ensurePackageList(Context context) {
		// Loads only while the list is still null, so the calculator and timer loaders share a
		// single scan.
		if (installedPackages == null) {
			loadInstalledPackages(context);
		}
	}

	/**
	 * Always queries the package manager again and replaces the cached list with the names it
	 * returns.
	 */
	public static void loadInstalledPackages(Context context) {
		// Called for its side effect of filling the packageManager field used on the next line.
		getPackageManager(context);
		List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
		installedPackages = new ArrayList();
		for (int i = 0; i < packageInfos.size(); i++) {
			installedPackages.add(packageInfos.get(i).packageName);
		}
	}

	public static ArrayList getCalcPackages(Context context) {
		if (calcPackages == null) {
			loadCalcPackages(context);
		}
		return calcPackages;
	}

	/**
	 * Copies the resource names, then keeps only those found in the installed list. A resource
	 * list {a, b} with only b installed leaves {b}, and the resource order is kept.
	 */
	public static void loadCalcPackages(Context context) {
		ensurePackageList(context);
		calcPackages = new ArrayList();
		String[] pkgs = context.getResources().getStringArray(R.array.calc_pkg_names);
		for (int i = 0; i < pkgs.length; i++) {
			calcPackages.add(pkgs[i]);
		}
		calcPackages.retainAll(installedPackages);
	}

	public static ArrayList getTimerPackages(Context context) {
		if (timerPackages == null) {
			loadTimerPackages(context);
		}
		return timerPackages;
	}

	/**
	 * Same copy-then-filter steps as loadCalcPackages, applied to the timer_pkg_names array.
	 */
	public static void loadTimerPackages(Context context) {
		ensurePackageList(context);
		timerPackages = new ArrayList();
		String[] pkgs = context.getResources().getStringArray(R.array.timer_pkg_names);
		for (int i = 0; i < pkgs.length; i++) {
			timerPackages.add(pkgs[i]);
		}
		timerPackages.retainAll(installedPackages);
	}


}
