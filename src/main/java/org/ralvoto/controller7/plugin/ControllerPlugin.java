/*
 * Reports this plugin's on/off state to the host by broadcast. PluginReceiver calls
 * sendPluginStatus when the host asks for the state, and onLoad does nothing.
 */
package org.ralvoto.controller7.plugin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import mobi.ralvoto.launchercommon.plugin.LauncherPlugin;

public class ControllerPlugin extends LauncherPlugin{
    @Override
    protected final void onLoad() {
 
    }

	public static void sendPluginStatus(Context context, boolean isOpen) {

		Log.i("ControllerPlugin", "send Controller Plugin status : " + isOpen);

		Intent intent = new Intent("com.fm.notice.SendBroadcastTest");
		// Type flag 2 marks a state report, which carries the flag and this package's name.
		intent.putExtra("NoticeTypeFlag", 2);
		intent.putExtra("NoticeSwitchState", isOpen);
		intent.putExtra("RalvotoPluginPkg", context.getPackageName());
		context.sendBroadcast(intent);
	}
	
}
