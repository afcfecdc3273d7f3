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

		Intent intent1 = new Intent("com.fm.notice.SendBroadcastTest");
		intent1.putExtra("NoticeTypeFlag", 2);
		intent1.putExtra("NoticeSwitchState", isOpen);
		intent1.putExtra("RalvotoPluginPkg", context.getPackageName());
		context.sendBroadcast(intent1);
	}
	
}
