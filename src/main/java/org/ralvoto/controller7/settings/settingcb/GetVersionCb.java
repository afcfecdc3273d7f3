/*
 * Settings row callback whose value is the app's own version name; status updates and clicks do
 * nothing.
 */
package org.ralvoto.controller7.settings.settingcb;

import android.content.Context;

import org.ralvoto.uihelper.util.PackageUtils;
import cn.belrotor.ioslikeui.CommonSettingInfo;

public class GetVersionCb implements CommonSettingInfo.SettingCallback {

	@Override
	public void updateStatus(Context context, CommonSettingInfo info,
			Object obj) {
	}

	@Override
	public void onClick(Context context, CommonSettingInfo info, Object obj) {
	}

	@Override
	public Object getValue(Context context, CommonSettingInfo info) {
		// Looks up the version name of the package that owns the given context.
		return PackageUtils.getVersionName(context, context.getPackageName());
	}

}
