/*
 * A click listener that restarts the owner's verification on every click, whatever view was
 * clicked.
 */
package org.ralvoto.controller7.license;

import android.view.View;

final class RetryVerificationClickListener implements View.OnClickListener {

	final LicenseVerifier owner;

	RetryVerificationClickListener(LicenseVerifier owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.startVerification();
	}
}
