/*
 * Routes preference changes: the controller switch key re-runs ControllerApp.refreshState and
 * widget_open re-runs refreshWidget, while every other key is only logged.
 */
package org.ralvoto.controller7;

import android.content.SharedPreferences;
import android.util.Log;

final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final ControllerApp app;

    PreferenceListener(ControllerApp app) {
        this.app = app;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences s, String k) {
    	Log.i("ControllerApp7", "onSharedPreferenceChanged    key = " + k);
    	//控制中心开关变化
        if ("key_RALVOTO_CONTROLLER".equals(k))
            app.refreshState();
        else if ("widget_open".equals(k))
            app.refreshWidget();
    }
}
