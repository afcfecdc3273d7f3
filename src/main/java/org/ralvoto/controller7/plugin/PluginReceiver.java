/*
 * Receives control broadcasts from the host, then switches the controller on or off or reports its
 * state, keeping the flag in AppSettings. A message must name this package, except type 4, which
 * passes for every plugin.
 */
package org.ralvoto.controller7.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.ralvoto.controller7.license.AppSettings;

public class PluginReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		if ("com.fm.controller.ReceiverBroadcastTest".equals(intent.getAction())) {
			Bundle bundle = intent.getExtras();
			int pluginType = bundle.getInt("NoticeTypeFlag");
			String packageName = bundle.getString("PluginPkgFlag");

			Log.i("ControllerPluginReceiver7", "Package : " + context.getPackageName() + " Bundle : " + bundle);
			// Only handle messages for this package, or messages addressed to all plugins
			if (!context.getPackageName().equals(packageName)
					&& pluginType != 4) {
				return;
			}

			// Type 1 enables, type 2 disables, and type 3 answers with the stored state through
			// ControllerPlugin.sendPluginStatus. Type 4 gets past the package check but has no
			// case, so it ends in default and changes nothing.
			switch (pluginType) {
			case 1:
				AppSettings.setControllerEnabled(context, true);
				Log.i("ControllerPluginReceiver7", "open plugin");
				break;
			case 2:
				AppSettings.setControllerEnabled(context, false);
				Log.i("ControllerPluginReceiver7", "close plugin");
				break;
			case 3:
				boolean isOpen = AppSettings.isControllerEnabled(context);
				ControllerPlugin.sendPluginStatus(context, isOpen);
				Log.i("ControllerPluginReceiver7", "plugin state : " + isOpen);
				break;
			default:
				break;
			}
		}
	}
}
