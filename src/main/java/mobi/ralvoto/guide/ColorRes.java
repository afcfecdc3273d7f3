/*
 * Maps the guide's two action colours onto the app's generated colour ids.
 */
package mobi.ralvoto.guide;

import mobi.ralvoto.launcher.plugin.controller7.R;

/**
 * The guide's colours, among the app's resources.
 */
public final class ColorRes {
	public static final int action_enabled = R.color.espg_bt_install_color;
	public static final int action_disabled = R.color.espg_gray_color;
}
