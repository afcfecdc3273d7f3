/*
 * Store button for an invalid license: opens the market page at the LicenseInfo's purchaseLink,
 * using the verifier's shared context.
 */
package org.ralvoto.controller7.license;

import android.view.View;

import mobi.ralvoto.license.util.LicenseInfo;

final class OpenStoreClickListener implements View.OnClickListener {
	final LicenseCallback owner;
	final LicenseInfo info;

	OpenStoreClickListener(LicenseCallback licenseCallback,
			LicenseInfo info) {
		this.owner = licenseCallback;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		LicenseVerifier.openMarketPage(LicenseVerifier.context, info.purchaseLink);
	}
}
