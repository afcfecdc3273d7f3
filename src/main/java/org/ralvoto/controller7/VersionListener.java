/*
 * Records licence state changes: a valid licence marks the full version and reloads the
 * background, which can then use the system wallpaper when blur is on; an invalid one marks the
 * free version.
 */
package org.ralvoto.controller7;

import android.util.Log;

import org.ralvoto.controller7.license.AppSettings;
import org.ralvoto.controller7.license.LicenseStateListener;

final class VersionListener implements LicenseStateListener {
    final ControllerApp app;

    VersionListener(ControllerApp app) {
        this.app = app;
    }

    @Override
    public final void onValid() {
    	Log.i("ControllerApp7", "switchToNormalVersion is called");
        AppSettings.setFullVersion(app.getApplicationContext(), true);
        ControllerWindow.getInstance(app.getApplicationContext()).reloadWallpaper();
    }

    @Override
    public final void onInvalid() {
    	Log.i("ControllerApp7", "switchToFreeVersion is called");
        AppSettings.setFullVersion(app.getApplicationContext(), false);
        ControllerWindow.getInstance(app.getApplicationContext());
        ControllerWindow.release();
    }
}
