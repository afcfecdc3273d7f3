/*
 * Switch for the custom wallpaper flag, stored through the application context, that announces
 * each change by broadcast.
 */
package org.ralvoto.controller7.settings.settingcb;

import android.content.Context;
import android.content.Intent;

import cn.belrotor.ioslikeui.cb.SwitchSettingCb;

import org.ralvoto.controller7.license.AppSettings;

public class WallPaperSettingsOpenSwitchCb  extends SwitchSettingCb  {
	@Override
	protected final boolean getSwitchValue(Context context)
	{
		return AppSettings.isCustomWallpaperEnabled(context.getApplicationContext());
	}

	@Override
	protected final void setSwitchValue(Context context, Boolean value) {
		AppSettings.setCustomWallpaperEnabled(context.getApplicationContext(), value.booleanValue());
		// Broadcast by action only, so any receiver registered for REFRESH_UI_WALLPAPER gets it,
		// and only after the new value is saved.
		context.sendBroadcast(new Intent("REFRESH_UI_WALLPAPER"));
	}
}
