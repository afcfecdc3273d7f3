/*
 * Asks the content server's update.json for the newest version and compares its code with the
 * installed one. The answer appears in a dialog that offers the apk download when the server's
 * version is newer. loadUpdate fetches on a worker thread and posts the result to the main thread,
 * where answer, latestName and apkUrl change. showUpdate either shows the answer at once or sets
 * showWhenKnown so that the post shows it, so all state changes on the main thread.
 */
package org.ralvoto.apps;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

import cn.belrotor.ioslikeui.IPhoneDialog;

import mobi.ralvoto.guide.loader.ApkDownloader;
import mobi.ralvoto.guide.util.GuideUtils;
import mobi.ralvoto.launcher.plugin.controller7.R;
import mobi.ralvoto.market.MarketLauncher;

import org.ralvoto.uihelper.util.PackageUtils;

/**
 * Checks the content server for a newer version of the app, and opens the maker's other apps.
 */
public class AppsHelper {

	/**
	 * answer stays UNKNOWN until loadUpdate's post runs; if loadUpdate is never called, showUpdate
	 * only ever shows the wait toast.
	 */
	private static final int UNKNOWN = 0;
	private static final int NEWER = 1;
	private static final int LATEST = 2;
	private static final int FAILED = 3;

	final Activity activity;
	private int answer = UNKNOWN;
	private boolean showWhenKnown = false;
	private String latestName;
	private String apkUrl;

	public AppsHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Reads the latest version off the main thread; the answer arrives on the main thread.
	 */
	public void loadUpdate() {
		// The handler is bound to the main looper whatever thread calls, so the post always runs
		// on the main thread.
		final Handler main = new Handler(Looper.getMainLooper());
		final String url = activity.getString(R.string.content_server_url) + "update.json";
		new Thread(new Runnable() {
			@Override
			public void run() {
				int result;
				String name = null;
				String apk = null;
				try {
					JSONObject update = new JSONObject(new String(GuideUtils.fetch(url), "UTF-8"));
					name = update.getString("versionName");
					apk = update.getString("url");
					int installed = PackageUtils.getVersionCode(activity, activity.getPackageName());
					// Only a strictly higher versionCode counts as newer: installed 12 against
					// server 12 gives LATEST.
					result = update.getInt("versionCode") > installed ? NEWER : LATEST;
				} catch (Exception e) {
					e.printStackTrace();
					// A failed fetch, a parse error or a missing key all give FAILED, which the
					// dialog shows as the timeout text.
					result = FAILED;
				}
				// Final copies let the posted runnable read the results; the fields themselves are
				// written only on the main thread.
				final int known = result;
				final String knownName = name;
				final String knownApk = apk;
				main.post(new Runnable() {
					@Override
					public void run() {
						answer = known;
						latestName = knownName;
						apkUrl = knownApk;
						// showWhenKnown is never cleared, so a later loadUpdate would show its
						// answer as well.
						if (showWhenKnown) {
							showAnswer();
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Shows the answer of loadUpdate, at once or as soon as it is known.
	 */
	public void showUpdate() {
		if (answer == UNKNOWN) {
			showWhenKnown = true;
			Toast.makeText(activity, R.string.wait_update, Toast.LENGTH_SHORT).show();
		} else {
			showAnswer();
		}
	}

	private void showAnswer() {
		// The answer may arrive after the activity began closing; then no dialog is shown.
		if (activity.isFinishing()) {
			return;
		}
		IPhoneDialog.BuilderEx builder = new IPhoneDialog.BuilderEx(activity, 2).setTitle(R.string.title_update);
		if (answer == NEWER) {
			builder.setMessage(activity.getString(R.string.check_update_desc, latestName))
					.setNegativeButton(R.string.cancel_button, null)
					.setPositiveButton(R.string.now_update, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// apkUrl is read when the button is pressed, and the application
							// context is passed rather than the activity.
							ApkDownloader.getInstance(activity.getApplicationContext()).startSimpleDownload(apkUrl,
									activity.getPackageName(), activity.getString(R.string.ecc7_app_name));
						}
					});
		} else {
			// Every answer but NEWER gets one OK button: LATEST shows the no-update text, FAILED
			// the timeout text.
			builder.setMessage(activity.getString(answer == LATEST ? R.string.no_update : R.string.check_update_timeout))
					.setPositiveButton(R.string.ok_button, null);
		}
		builder.show();
	}

	public void showMoreApps() {
		// Opens the more-apps link through a view intent.
		new MarketLauncher(activity).open(activity.getString(R.string.more_apps_link));
	}
}
