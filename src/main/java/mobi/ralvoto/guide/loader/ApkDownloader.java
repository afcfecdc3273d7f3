/*
 * Process-wide entry point for guide network work: it starts the background guide fetch and sends
 * download requests to apkDownLoaderService as intent extras. It also finds a launch intent for a
 * package name or its "pro" variant, which the click handlers use to decide between launching and
 * downloading.
 */
package mobi.ralvoto.guide.loader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import mobi.ralvoto.guide.service.apkDownLoaderService;
import mobi.ralvoto.guide.util.GuideConstants;

public final class ApkDownloader {

	private final Context context;

	private ApkDownloader(Context context) {
		this.context = context;
	}

	/**
	 * Lazily created on first use and kept for the life of the process; the Context from that
	 * first call is the one used for every later request, and later Context arguments are ignored.
	 */
	private static ApkDownloader instance;

	public static ApkDownloader getInstance(Context context) {
		if (instance == null) {
			instance = new ApkDownloader(context);
		}
		return instance;
	}

	// fetch the guide configuration in the background
	@SuppressWarnings("unchecked")
	public final void loadGuide(Handler h, final SharedPreferences prefs) {
		// The task reports to h: message 0 or 1 as soon as parsing ends, then message 3 or 1 after
		// icons load on a separate thread.
		GuideFetchTask task = new GuideFetchTask(context, h, prefs);
		task.execute(new String[0]);
	}

	/**
	 * All five values travel as intent extras; the service reads them back under the same
	 * GuideConstants keys.
	 */
	public final void startDownload(String url, String packageName, String apkTitle, String referrer, String iconUrl) {
		Intent serviceIntent = new Intent(context, apkDownLoaderService.class);
		serviceIntent.putExtra(GuideConstants.EXTRA_URL, url);
		serviceIntent.putExtra(GuideConstants.EXTRA_PACKAGE, packageName);
		serviceIntent.putExtra(GuideConstants.EXTRA_TITLE, apkTitle);
		serviceIntent.putExtra(GuideConstants.EXTRA_REFERRER, referrer);
		serviceIntent.putExtra(GuideConstants.EXTRA_ICON, iconUrl);
		context.startService(serviceIntent);
	}

	/**
	 * Sends null referrer and icon plus the simple flag, so the service can tell these requests
	 * apart from startDownload ones.
	 */
	public final void startSimpleDownload(String url, String packageName, String apkTitle) {
		Intent serviceIntent = new Intent(context, apkDownLoaderService.class);
		serviceIntent.putExtra(GuideConstants.EXTRA_URL, url);
		serviceIntent.putExtra(GuideConstants.EXTRA_PACKAGE, packageName);
		serviceIntent.putExtra(GuideConstants.EXTRA_TITLE, apkTitle);
		serviceIntent.putExtra(GuideConstants.EXTRA_REFERRER, (String)null);
		serviceIntent.putExtra(GuideConstants.EXTRA_ICON, (String)null);
		serviceIntent.putExtra(GuideConstants.EXTRA_SIMPLE, true);
		context.startService(serviceIntent);
	}

	/**
	 * Returns null for a null or empty name, for a name without a launchable package, or when the
	 * package manager throws.
	 */
	public static Intent getLaunchIntent(Context ctx, String remoteName) {
		Intent launchIntent = null;
		if (!TextUtils.isEmpty(remoteName)) {
			PackageManager pm = ctx.getPackageManager();

			try {
				launchIntent = pm.getLaunchIntentForPackage(remoteName);
				if (launchIntent == null) {
					// The suffixed name is tried only when the plain name has no launch intent.
					// Example: "com.x.app" falls back to "com.x.apppro", with no separator.
					launchIntent = pm.getLaunchIntentForPackage(remoteName+"pro");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return launchIntent;
	}


}
