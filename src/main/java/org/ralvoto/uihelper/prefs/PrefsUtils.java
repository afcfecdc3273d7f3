/*
 * Reads and writes boolean flags in the default shared preferences of the context's package.
 */
package org.ralvoto.uihelper.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Flags kept in the app's default shared preferences, whose listeners see each change.
 */
public final class PrefsUtils {

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		// commit writes to disk before it returns, so a call on the main thread waits for the
		// write.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
	}
}
