/*
 * Handles each outcome of a LicenseChecker run for its LicenseVerifier, which may show a dialog
 * and then report valid or invalid to the verifier's listeners. Dialogs are shown only while the
 * verifier's genuine flag is false, but the stored full-version flag and the notifications are
 * updated either way. Genuine-check outcomes fall back on the stored full-version flag, so an
 * install already marked full is still reported valid. Dialog buttons hand work back through small
 * listener classes that restart verification or open a store page.
 */
package org.ralvoto.controller7.license;

import android.content.Context;

import mobi.ralvoto.license.DialogHelper;
import mobi.ralvoto.license.callback.VerifyCallback;
import mobi.ralvoto.license.notice.NoticeBuilder;
import mobi.ralvoto.license.util.LicenseInfo;
import mobi.ralvoto.license.util.LicenseUtils;
import mobi.ralvoto.launcher.plugin.controller7.R;
import mobi.ralvoto.res.Drawables;

final class LicenseCallback implements VerifyCallback {
	final LicenseVerifier owner;

	LicenseCallback (LicenseVerifier owner) {
		this.owner = owner;
	}
	@Override
	public void onCheckError() {
		// The retry button restarts the whole verification through the owning verifier.
		if (!owner.genuine) {
			DialogHelper.showRetryDialog(LicenseVerifier.context, null, new ReverifyClickListener(this));
		}
	}

	@Override
	public void onVerifyFailed() {
		promptRetry();
	}

	// Offers to run the verification again, unless the genuine check already passed
	private void promptRetry() {
		if (!owner.genuine) {
			DialogHelper.showFailureDialog(LicenseVerifier.context, null, new ReverifyRetryClickListener(this));
		}
	}

	@Override
	public void onRequestFailed() {
		promptRetry();
	}

	@Override
	public void onCheckCancelled() {
		
	}

	@Override
	public void onGenuineFailed(LicenseInfo info) {
		// Here both the valid notification and the dialog depend on the stored flag, so an install
		// never marked full gets neither.
		if (AppSettings.isFullVersionTagged(LicenseVerifier.context)) {
			owner.notifyValid();
			// genuineLink becomes the target of the store button.
			String packageName = info.genuineLink;
			if (!owner.genuine) {
				String message = String.format(LicenseUtils.getResContext(LicenseVerifier.context).getString(R.string.license_desc_genuine_validation_failed), LicenseUtils.getAppName(LicenseVerifier.context));
				DialogHelper.showDialog(LicenseVerifier.context, LicenseUtils.getResContext(LicenseVerifier.context).getString(R.string.license_title_genuine_validation_failed),
						message,
						R.string.cancel_button, new RetryVerificationClickListener(owner),
						R.string.remove_app_license_get_button, new StoreLinkClickListener(owner, packageName));
			}
		}
	}

	@Override
	public void onLicenseValid() {
		if (!owner.genuine) {
			Context context = LicenseVerifier.context;
			final String title = LicenseUtils.getResContext(context).getString(R.string.remove_app_license_valid_extra_title);
			final String content = LicenseUtils.getResContext(context).getString(R.string.remove_app_license_valid_extra_des);
			DialogHelper.showNotice(context, new NoticeBuilder(context).setTitle(title).setContent(content).setAutoCancel().setDefaults().build(Drawables.ICON_NOTICE));
		}
		// Stored before notifying, so listeners that call isFullVersion already see true.
		AppSettings.setFullVersion(LicenseVerifier.context, true);
		owner.notifyValid();
	}

	@Override
	public void onLicenseInvalid(LicenseInfo info) {
		if (!owner.genuine) {
			DialogHelper.showDialog(LicenseVerifier.context, LicenseVerifier.context.getResources().getString(R.string.license_title_invalid),
					LicenseVerifier.context.getResources().getString(R.string.remove_app_license_extra_dec),
					R.string.cancel_button, null,
					R.string.remove_app_license_get_button, new OpenStoreClickListener(this, info));
		}
		// Stored before notifying, so listeners see false from isFullVersion.
		AppSettings.setFullVersion(LicenseVerifier.context, false);
		owner.notifyInvalid();
	}
	@Override
	public void onGenuineInvalid(LicenseInfo info) {
		// Valid is reported only for an install already marked full; otherwise no state is
		// reported, though the dialog can still appear.
		if (AppSettings.isFullVersionTagged(LicenseVerifier.context)) {
			owner.notifyValid();
		}
		String packageName = info.genuineLink;
		if (!owner.genuine) {
			String message = String.format(LicenseUtils.getResContext(LicenseVerifier.context).getString(R.string.license_desc_genuine_validation_failed), LicenseUtils.getAppName(LicenseVerifier.context));
			DialogHelper.showDialog(LicenseVerifier.context, LicenseUtils.getResContext(LicenseVerifier.context).getString(R.string.license_title_genuine_validation_failed),
					message,
					R.string.cancel_button, new RetryVerificationClickListener(owner),
					R.string.remove_app_license_get_button, new StoreLinkClickListener(owner, packageName));
		}
	}

	@Override
	public void onGenuineUnverified(LicenseInfo info) {
		// Same handling as onGenuineInvalid: valid only if already marked full, then the
		// genuine-failure dialog unless genuine is set.
		if (AppSettings.isFullVersionTagged(LicenseVerifier.context)) {
			owner.notifyValid();
		}
		String packageName = info.genuineLink;
		if (!owner.genuine) {
			String message = String.format(LicenseUtils.getResContext(LicenseVerifier.context).getString(R.string.license_desc_genuine_validation_failed), LicenseUtils.getAppName(LicenseVerifier.context));
			DialogHelper.showDialog(LicenseVerifier.context, LicenseUtils.getResContext(LicenseVerifier.context).getString(R.string.license_title_genuine_validation_failed),
					message,
					R.string.cancel_button, new RetryVerificationClickListener(owner),
					R.string.remove_app_license_get_button, new StoreLinkClickListener(owner, packageName));
		}
	}

}
