/*
 * When validation fails, turns the controller setting off and stops the features, which detaches
 * the window and stops the service.
 */
package org.ralvoto.controller7;

import mobi.ralvoto.validation.ValidationListener;

import org.ralvoto.controller7.license.AppSettings;

final class SwitchListener implements ValidationListener {
    final ControllerApp app;

    SwitchListener(ControllerApp app) {
        this.app = app;
    }

    @Override
    public final void onValidationFailed() {
        AppSettings.setControllerEnabled(app.getApplicationContext(), false);
        app.stopFeatures();
    }
}
