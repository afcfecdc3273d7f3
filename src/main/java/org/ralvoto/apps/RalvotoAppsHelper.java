/*
 * init only starts loadUpdate; nothing is shown until showUpdate is called.
 */
package org.ralvoto.apps;

import android.app.Activity;

/**
 * The app helper of the settings screen: it learns of updates in the background, silently.
 */
public final class RalvotoAppsHelper extends AppsHelper {

	public RalvotoAppsHelper(Activity activity) {
		super(activity);
	}

	public void init() {
		loadUpdate();
	}
}
