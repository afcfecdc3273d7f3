/*
 * Caches the platform SDK level once, when the class is initialized.
 */
package org.ralvoto.controller7.widget.shortcuttool;

public final class AndroidVersion {
	public static final int sdkInt;

	static {
		sdkInt = android.os.Build.VERSION.SDK_INT;
	}
}
