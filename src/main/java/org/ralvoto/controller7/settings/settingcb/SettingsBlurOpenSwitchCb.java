/*
 * Switch backed by the key_blur_effect preference, off by default, that reloads the controller
 * window's wallpaper after each change.
 */
package org.ralvoto.controller7.settings.settingcb;

import android.content.Context;

import cn.belrotor.ioslikeui.cb.SwitchSettingCb;

import org.ralvoto.controller7.ControllerWindow;
import org.ralvoto.uihelper.prefs.PrefsUtils;

public class SettingsBlurOpenSwitchCb extends SwitchSettingCb {

    @Override
    protected final boolean getSwitchValue(Context context) {
        return PrefsUtils.getBoolean(context, "key_blur_effect", false);
    }

    @Override
    protected final void setSwitchValue(Context context, Boolean checked) {
        PrefsUtils.putBoolean(context, "key_blur_effect", checked);
        // The reload runs after the write, so it starts with the new flag already saved.
        ControllerWindow.getInstance(context).loadWallpaper();
    }

}
