/*
 * On each broadcast it asks the controller window's floating view to update its volume bar.
 */
package org.ralvoto.controller7;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Moves the panel's volume bar when the volume changes.
 */
final class VolumeReceiver extends BroadcastReceiver {
    final ControllerApp app;

    VolumeReceiver(ControllerApp app) {
        this.app = app;
    }

    @Override
    public final void onReceive(Context c, Intent i) {
        // The floating view can be null, and then the broadcast is ignored.
        if (app.controllerWindow.floatingView != null) {
            app.controllerWindow.floatingView.setVolume();
        }
    }
}
