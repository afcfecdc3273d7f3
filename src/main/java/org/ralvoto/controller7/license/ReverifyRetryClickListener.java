/*
 * Retry button of the failure dialog; like ReverifyClickListener, it restarts verification through
 * the callback's verifier.
 */
package org.ralvoto.controller7.license;

import android.view.View;

final class ReverifyRetryClickListener implements View.OnClickListener {
	final LicenseCallback owner;

	ReverifyRetryClickListener (LicenseCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.owner.startVerification();
	}
}
