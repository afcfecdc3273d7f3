/*
 * Lets a licence check report its outcome; the genuine-check outcomes and onLicenseInvalid pass a
 * LicenseInfo, while the error, cancel and valid outcomes pass nothing.
 */
package mobi.ralvoto.license.callback;

import mobi.ralvoto.license.util.LicenseInfo;

/**
 * The answers of a licence check.
 */
public interface VerifyCallback {

	/** The check could not be made. */
	void onCheckError();

	/** The server could not verify the licence. */
	void onVerifyFailed();

	/** The request to the server failed. */
	void onRequestFailed();

	void onCheckCancelled();

	/** Licensed, but the genuine check of the app failed. */
	void onGenuineFailed(LicenseInfo info);

	void onLicenseValid();

	void onLicenseInvalid(LicenseInfo info);

	/** Licensed, but the app is not a genuine copy. */
	void onGenuineInvalid(LicenseInfo info);

	/** Licensed, but whether the app is genuine could not be told. */
	void onGenuineUnverified(LicenseInfo info);
}
