/*
 * Pairs a settings row with the object that handles it; the list calls onClick on a tap and
 * getValue when drawing, and the callback may be null, which gives a row with no action.
 */
package cn.belrotor.ioslikeui;

import android.content.Context;

/**
 * A settings row bound to the callback class that the row names, or to none.
 */
public class CommonSettingInfo extends SettingInfo {

	/**
	 * What a row does: onClick when tapped, getValue for what it shows, updateStatus to store a
	 * new value.
	 */
	public interface SettingCallback {
		/**
		 * args is null when the call comes from a list tap.
		 */
		void onClick(Context context, CommonSettingInfo settingInfo, Object args);

		Object getValue(Context context, CommonSettingInfo settingInfo);

		void updateStatus(Context context, CommonSettingInfo settingInfo, Object statusObj);
	}

	private final SettingCallback callback;

	CommonSettingInfo(String id, String kind, String title, SettingCallback callback) {
		super(id, kind, title);
		this.callback = callback;
	}

	public SettingCallback getCallback() {
		return callback;
	}
}
