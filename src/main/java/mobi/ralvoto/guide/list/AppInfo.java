/*
 * Holds one guide entry's display text, image and download URLs and latest version name;
 * GuideFetchTask fills it from JSON, and the list adapter and click listeners read it.
 * getUpdateState combines the package manager's launch intent with the installed version name to
 * report the entry as not installed, installed or updatable. The int state field is separate from
 * that string result: it only tells the adapter whether to draw the entry as an app row or as a
 * title row.
 */
package mobi.ralvoto.guide.list;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;

import mobi.ralvoto.guide.util.GuideConstants;

public final class AppInfo {

	private Bitmap icon;
	private String title;
	private String desc;
	private String iconUrl;
	private String imageUrl;
	private String packName;
	private String percent;
	private String installPercent;
	private String type;
	/**
	 * Defaults to STATE_APP so every parsed entry is drawn as an app row; GuideAdapter draws any
	 * other value as a title-only row.
	 */
	private int state = GuideConstants.STATE_APP;
	private String apkUrl;
	private String latestVersion;

	public final Bitmap getIcon() {
		return icon;
	}

	public final void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public final void setType(String type) {
		this.type = type;
	}

	public final String getPackName() {
		return packName;
	}

	public final void setPackName(String packName) {
		this.packName = packName;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getDesc() {
		return desc;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}

	public final String getIconUrl() {
		return iconUrl;
	}

	public final void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getPercent() {
		return percent;
	}

	public final void setPercent(String percent) {
		this.percent = percent;
	}

	public final void setInstallPercent(String installPercent) {
		this.installPercent = installPercent;
	}

	public final int getState() {
		return state;
	}

	public final void setState(int state) {
		this.state = state;
	}

	public final String getApkUrl() {
		return apkUrl;
	}

	public final void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	public final void setLatestVersion(String latestVersion) {
		this.latestVersion = latestVersion;
	}

	/**
	 * Returns one of the GuideConstants string states and leaves the int state field untouched. A
	 * package counts as installed only when the platform gives it a launch intent, so an installed
	 * package without a launcher activity reports as not installed.
	 */
	public final String getUpdateState(PackageManager pm, Context context) {
		Intent intent = null;
		String state = "";
		try {
			// If the lookup throws, intent stays null and the entry is reported as not installed.
			intent = pm.getLaunchIntentForPackage(packName);
		} catch(Exception e) {
			e.printStackTrace();
		}

		if (intent == null) {
			state = GuideConstants.STATE_NOT_INSTALLED;
		} else {
			String installedVersion = getVersionName(context, packName);
			String latestVersion = this.latestVersion;
			boolean updatable = false;
			// When either version name is null the comparison is skipped, updatable stays false,
			// and the entry is reported as installed.
			if (latestVersion != null && installedVersion != null) {
				String[] installedVerArray = installedVersion.split("\\.");
				String[] latestVerArray = latestVersion.split("\\.");
				int installedVerLen = installedVerArray.length;
				int latestVerLen = latestVerArray.length;
				// Both part arrays take the longer length so that they can be compared index by
				// index.
				int len = installedVerLen > latestVerLen ? installedVerLen : latestVerLen;
				String[] installedVers = new String[len];
				String[] latestVers = new String[len];

				if (installedVerLen > 0 && latestVerLen > 0) {
					// pad the shorter version with "0" parts
					for (int i = 0; i < installedVers.length; i++) {
						for (int j = 0; j < installedVerArray.length; j++) {
							if (i > j) {
								installedVers[i] = "0";
							} else if (i == j) {
								installedVers[i] = installedVerArray[i];
							}
						}
					}

					for (int i = 0; i < latestVers.length; i++) {
						for (int j = 0; j < latestVerArray.length; j++) {
							if (i > j) {
								latestVers[i] = "0";
							} else if (i == j) {
								latestVers[i] = latestVerArray[i];
							}
						}
					}

					// a part that is not a number leaves the versions uncompared, so no update
					try {
						// Parts are compared as integers and the loop stops at the first
						// difference; fully equal versions leave updatable false. Example:
						// installed 1.10 against latest 1.9 stops at index 1 with 9 < 10, so there
						// is no update, although a string comparison would report one.
						for (int i = 0; i < len; i++) {
							if (Integer.valueOf(latestVers[i]) > Integer.valueOf(installedVers[i])) {
								updatable = true;
								break;
							} else if (Integer.valueOf(latestVers[i]) < Integer.valueOf(installedVers[i])) {
								updatable = false;
								break;
							}
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}

				if (updatable) {
					state = GuideConstants.STATE_UPDATABLE;
				}
			}

			if (!updatable) {
				state = GuideConstants.STATE_INSTALLED;
			}
		}

		return state;
	}

	/**
	 * Returns an empty string when the package is not found. "".split gives one empty part, so
	 * Integer.valueOf throws in getUpdateState and the entry ends up reported as installed.
	 */
	private static String getVersionName(Context context, String packName) {
		PackageManager pm = context.getPackageManager();
		String version = "";
		try {
			PackageInfo pi = pm.getPackageInfo(packName, 0);
			version = pi.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
}
