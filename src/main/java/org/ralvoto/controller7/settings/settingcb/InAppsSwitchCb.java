/*
 * Switch that saves whether the controller shows inside apps and attaches or detaches the
 * controller window in the same call.
 */
package org.ralvoto.controller7.settings.settingcb;

import android.content.Context;

import cn.belrotor.ioslikeui.cb.SwitchSettingCb;

import org.ralvoto.controller7.ControllerWindow;
import org.ralvoto.controller7.license.AppSettings;

public class InAppsSwitchCb extends SwitchSettingCb {

	@Override
	protected final void setSwitchValue(Context context, Boolean value) {
		AppSettings.setShownInApps(context, value.booleanValue());
		// The window follows the new value at once, so the saved flag and the window state stay in
		// step.
		ControllerWindow.getInstance(context).setAttached(value.booleanValue());
	}

	@Override
	protected final boolean getSwitchValue(Context context) {
		return AppSettings.isShownInApps(context);
	}

}
