/*
 * Switch bound to the saved flag that controls showing the controller on the lock screen.
 */
package org.ralvoto.controller7.settings.settingcb;

import android.content.Context;

import cn.belrotor.ioslikeui.cb.SwitchSettingCb;

import org.ralvoto.controller7.license.AppSettings;

public class InLockScreenSwitchCb extends SwitchSettingCb {

	@Override
	protected final void setSwitchValue(Context context, Boolean value) {
		// Only the preference is written; no window update or broadcast follows.
		AppSettings.setShownInLockScreen(context, value.booleanValue());
	}

	@Override
	protected final boolean getSwitchValue(Context context) {
		return AppSettings.isShownInLockScreen(context);
	}

}
