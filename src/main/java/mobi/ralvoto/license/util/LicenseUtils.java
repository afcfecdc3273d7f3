/*
 * Static helpers for the licence: the application context and the app's label, opening a link in a
 * viewing activity, and storing the licensed flag under one fixed preferences key.
 */
package mobi.ralvoto.license.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.ralvoto.uihelper.prefs.PrefsUtils;

public final class LicenseUtils {

	private static final String KEY_LICENSED = "key_licensed";

	/**
	 * The context whose resources hold the licence texts: the app's own.
	 */
	public static Context getResContext(Context context) {
		return context.getApplicationContext();
	}

	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	/**
	 * Opens the store page that the store link names.
	 */
	public static void openMarket(Context context, String storeLink) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink));
		// NEW_TASK lets a context that is not an activity, such as the application context, start
		// the activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void setLicensed(Context context, boolean licensed) {
		PrefsUtils.putBoolean(context, KEY_LICENSED, licensed);
	}
}
