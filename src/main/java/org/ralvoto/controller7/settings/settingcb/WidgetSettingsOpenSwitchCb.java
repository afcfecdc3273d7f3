/*
 * Switch for the widget-open flag, stored through the application context, that announces each
 * change by broadcast.
 */
package org.ralvoto.controller7.settings.settingcb;

import android.content.Context;
import android.content.Intent;

import cn.belrotor.ioslikeui.cb.SwitchSettingCb;

import org.ralvoto.controller7.license.AppSettings;

public class WidgetSettingsOpenSwitchCb  extends SwitchSettingCb  {
	@Override
	protected final boolean getSwitchValue(Context context) {
		return AppSettings.isWidgetOpen(context.getApplicationContext());
	}

	@Override
	protected final void setSwitchValue(Context context, Boolean value) {
		AppSettings.setWidgetOpen(context.getApplicationContext(), value.booleanValue());
		// Sent by action only and after the save, so receivers of REFRESH_UI_WIDGET read the new
		// value.
		context.sendBroadcast(new Intent("REFRESH_UI_WIDGET"));
	}
}
