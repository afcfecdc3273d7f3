/*
 * Watches configuration broadcasts for the PushView it was built with and stores each new
 * orientation in pushView.orientation. Any exception is caught and printed.
 */
package org.ralvoto.controller7.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import org.ralvoto.controller7.license.AppSettings;

final class ConfigChangeReceiver extends BroadcastReceiver {

	final PushView pushView;

	ConfigChangeReceiver(PushView holder) {
		pushView = holder;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		if (Intent.ACTION_CONFIGURATION_CHANGED.equals(action)) {
			try {
				final Configuration config = context.getResources().getConfiguration();

				// Only a landscape-to-portrait switch re-runs the slide-in, and only while the
				// window's y is above the long screen side, so the shown position is recomputed
				// for portrait. The stored orientation starts undefined, so the first broadcast
				// only records a value.
				if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
					if (pushView.orientation == Configuration.ORIENTATION_LANDSCAPE) {
						if (pushView.windowParams.y < AppSettings.getMaxScreenSide(context)) {
							pushView.scrollToDest(true);
						}
					}
				}

				pushView.orientation = config.orientation;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
