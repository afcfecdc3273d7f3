/*
 * Maps the guide's picture names onto drawable ids; ic_action and ic_download name the same
 * drawable.
 */
package mobi.ralvoto.guide;

import mobi.ralvoto.launcher.plugin.controller7.R;

/**
 * The guide's pictures, among the app's resources.
 */
public final class DrawableRes {
	public static final int default_icon = R.drawable.default_icon;
	public static final int ic_action = R.drawable.guide_download;
	public static final int ic_installed = R.drawable.guide_installed;
	public static final int ic_download = R.drawable.guide_download;
}
