/*
 * Turns a plain boolean getter and setter into a row callback, boxing the value for the list and
 * flipping it on a tap.
 */
package cn.belrotor.ioslikeui.cb;

import android.content.Context;

import cn.belrotor.ioslikeui.CommonSettingInfo;

/**
 * A switch row: shows getSwitchValue, and a tap stores the other value through setSwitchValue.
 */
public abstract class SwitchSettingCb implements CommonSettingInfo.SettingCallback {

	protected abstract boolean getSwitchValue(Context context);

	protected abstract void setSwitchValue(Context context, Boolean value);

	@Override
	public void onClick(Context context, CommonSettingInfo settingInfo, Object args) {
		// Reads the current value first: true is stored as false, false as true.
		setSwitchValue(context, Boolean.valueOf(!getSwitchValue(context)));
	}

	@Override
	public Object getValue(Context context, CommonSettingInfo settingInfo) {
		return Boolean.valueOf(getSwitchValue(context));
	}

	@Override
	public void updateStatus(Context context, CommonSettingInfo settingInfo, Object statusObj) {
		// statusObj must be a Boolean or null, else the cast throws.
		setSwitchValue(context, (Boolean) statusObj);
	}
}
