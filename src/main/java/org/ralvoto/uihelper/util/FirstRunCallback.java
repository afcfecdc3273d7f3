/*
 * A callback with one method, no arguments and no result.
 */
package org.ralvoto.uihelper.util;

/**
 * Called the first time something runs, for instance a new version of the app.
 */
public interface FirstRunCallback {
	void onFirstRun();
}
