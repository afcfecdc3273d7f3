/*
 * On each broadcast it receives, reloads three package lists of AppSettings in turn, using the
 * window's context rather than the receiver's.
 */
package org.ralvoto.controller7;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.ralvoto.controller7.license.AppSettings;

/**
 * Reloads the installed, calculator and timer package lists when a package comes or goes.
 */
final class PackageReceiver extends BroadcastReceiver {
    final ControllerWindow window;

    PackageReceiver(ControllerWindow window) {
        this.window = window;
    }

    @Override
    public final void onReceive(Context c, Intent i) {
        // The intent is not read, so every registered action triggers all three reloads.
        AppSettings.loadInstalledPackages(window.context);
        AppSettings.loadCalcPackages(window.context);
        AppSettings.loadTimerPackages(window.context);
    }
}
