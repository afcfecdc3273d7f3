/*
 * Handles a click on the single guide view. If the target package can be launched, it starts it.
 * Otherwise it sends the user to a store or downloads the APK, as remoteName or the device vendor
 * decides. In every branch it then tells the optional OnFinishedListener.
 */
package mobi.ralvoto.guide.loader;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import mobi.ralvoto.guide.util.GuideUtils;
import mobi.ralvoto.market.MarketLauncher;

final class ActionClickListener implements View.OnClickListener{

	final GuideView owner;

	ActionClickListener(GuideView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// getLaunchIntent also tries packName + "pro", so either package counts as installed.
		Intent launchIntent = ApkDownloader.getLaunchIntent(owner.context, owner.packName);
		if(launchIntent != null){
			owner.context.startActivity(launchIntent);
			if (owner.listener != null) {
				owner.listener.onFinished();
			}
		} else {
			MarketLauncher launcher = new MarketLauncher(owner.context);
			// A remoteName that starts with one of three store URI schemes is opened as a store
			// link; any other non-empty value is treated as a direct APK URL for the downloader.
			if (!TextUtils.isEmpty(owner.remoteName)) {
				if (owner.remoteName.startsWith("market")
						|| owner.remoteName.startsWith("samsungapps")
						|| owner.remoteName.startsWith("amzn")) {
					launcher.open(owner.remoteName);
				} else {
					ApkDownloader.getInstance(owner.context).startDownload(owner.remoteName, owner.packName, owner.fallbackDescription, owner.referrer, null);
				}
			} else {
				// With no remoteName, the vendor checks run in a fixed order and the first match
				// wins. If no vendor matches, nothing is opened, but the listener is still
				// notified below.
				String vendor = GuideUtils.getVendor(owner.context);
				if (vendor.contains("google")) {
					launcher.open("market://details?id=org.ralvoto.messages7");
				} else
					if (vendor.contains("samsung")) {
						launcher.open("samsungapps://ProductDetail/org.ralvoto.messages7");
					} else
						if (vendor.contains("amazon")) {
							launcher.open("amzn://apps/android?p=org.ralvoto.messages7");
						} else
							if (vendor.contains("ralvoto")) {
								String url = "https://files.example/apks/messages7-latest.apk";
								ApkDownloader.getInstance(owner.context).startDownload(url, "org.ralvoto.messages7", owner.fallbackDescription, owner.referrer, null);
							}
			}

			if (owner.listener != null) {
				owner.listener.onFinished();
			}
		}
	}
}
