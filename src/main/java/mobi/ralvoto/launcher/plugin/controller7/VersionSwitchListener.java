/*
 * License listener for the settings screen. A valid license marks the full version, shows the
 * whole theme list again and refreshes the controller window; an invalid one marks the free
 * version and lets the activity hide the full-version items.
 */
package mobi.ralvoto.launcher.plugin.controller7;

import android.util.Log;

import org.ralvoto.controller7.ControllerWindow;
import org.ralvoto.controller7.license.AppSettings;
import org.ralvoto.controller7.license.LicenseStateListener;

final class VersionSwitchListener implements LicenseStateListener {

    final RalvotoController7 controller;

    VersionSwitchListener(RalvotoController7 controller) {
        this.controller = controller;
    }

    @Override
    public final void onValid() {
        Log.i("EspierController7", "switchToNormalVersion is called");

        // 切换到正版并标记
        AppSettings.setFullVersion(controller.getApplicationContext(), true);

        // 刷新列表
        AppSettings.setFullVersion(controller.getApplicationContext(), true);
        // themeSettings still holds every item because the free path filtered only a copy.
        controller.themeContainer.genListView(controller.themeSettings);
        controller.themeContainer.setDescription(controller.getString(R.string.settings_toolbar_shadow_description));
        controller.themeContainer.getListView().setOnItemClickListener(controller);

        ControllerWindow.getInstance(controller.getApplicationContext()).refreshAll();
    }

    @Override
    public final void onInvalid() {
        Log.i("EspierController7", "switchToFreeVersion is called");
        AppSettings.setFullVersion(controller.getApplicationContext(), false);

        controller.refreshFreeVersionList();
    }
}
