/*
 * Store button of the genuine-validation dialogs: opens the market page for the genuineLink passed
 * in as packageName, using the verifier's shared context.
 */
package org.ralvoto.controller7.license;

import android.view.View;

final class StoreLinkClickListener implements View.OnClickListener {

	final LicenseVerifier owner;
	final String packageName;

	StoreLinkClickListener(LicenseVerifier licenseVerifier, String packageName) {
		this.owner = licenseVerifier;
		this.packageName = packageName;
	}

	@Override
	public final void onClick(View v) {
		LicenseVerifier.openMarketPage(LicenseVerifier.context, packageName);
	}

}
