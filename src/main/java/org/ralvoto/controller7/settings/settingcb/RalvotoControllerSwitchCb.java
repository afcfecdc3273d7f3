/*
 * Switch bound to the saved flag that turns the controller on or off.
 */
package org.ralvoto.controller7.settings.settingcb;

import android.content.Context;

import cn.belrotor.ioslikeui.cb.SwitchSettingCb;

import org.ralvoto.controller7.license.AppSettings;

public class RalvotoControllerSwitchCb extends SwitchSettingCb {

	@Override
	protected final void setSwitchValue(Context context, Boolean value) {
		// Only the preference is written here; nothing else is notified.
		AppSettings.setControllerEnabled(context, value.booleanValue());
	}

	@Override
	protected final boolean getSwitchValue(Context context) {
		return AppSettings.isControllerEnabled(context);
	}

}
