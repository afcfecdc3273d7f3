/*
 * Retry button of the error dialog: reaches the LicenseVerifier through its LicenseCallback and
 * starts a new verification run.
 */
package org.ralvoto.controller7.license;

import android.view.View;

final class ReverifyClickListener implements View.OnClickListener {
    final LicenseCallback owner;
    
    ReverifyClickListener(LicenseCallback owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v) {
        owner.owner.startVerification();
    }
}
