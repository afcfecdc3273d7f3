/*
 * prepareLaunch sends only the system broadcast that asks system dialogs, such as the notification
 * shade and recent apps, to close.
 */
package org.ralvoto.uihelper;

import android.content.Context;
import android.content.Intent;

/**
 * Readies the screen before the panel starts another app.
 */
public final class LaunchHelper {

	/**
	 * Closes the system dialogs and shades over the screen, so the app started next is seen.
	 */
	public static void prepareLaunch(Context context) {
		context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}
}
