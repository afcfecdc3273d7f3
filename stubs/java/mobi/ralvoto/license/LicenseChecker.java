/*
 * Stand-in for the client of the maker's licence server, which can't be had here. It always
 * refuses: after start() returns, the callback gets onLicenseInvalid on the main thread, with the
 * store links of the app. Nothing passes it.
 */
package mobi.ralvoto.license;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import mobi.ralvoto.license.callback.VerifyCallback;
import mobi.ralvoto.license.util.LicenseInfo;

public final class LicenseChecker {

	private String packageName;
	private VerifyCallback callback;

	public LicenseChecker(Context context) {
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setProductId(String productId) {
	}

	public void init() {
	}

	public void setCallback(VerifyCallback callback) {
		this.callback = callback;
	}

	public void start() {
		final String storeLink = "market://details?id=" + packageName;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onLicenseInvalid(new LicenseInfo(storeLink, storeLink));
			}
		});
	}
}
