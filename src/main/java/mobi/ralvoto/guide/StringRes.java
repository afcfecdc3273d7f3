/*
 * Maps the guide's text names onto string ids: default texts for the card, the texts of the
 * download notification, and the three action labels install, update and installed.
 */
package mobi.ralvoto.guide;

import mobi.ralvoto.launcher.plugin.controller7.R;

/**
 * The guide's texts, among the app's resources.
 */
public final class StringRes {
	public static final int default_title = R.string.eag_default_title;
	public static final int default_desc = R.string.eag_default_description;
	public static final int download_title = R.string.eag_download;
	public static final int download_ticker = R.string.eag_start_download;
	public static final int download_finished = R.string.eag_finish_download;
	public static final int download_failed = R.string.eag_failure_download;
	public static final int already_downloading = R.string.eag_loading_download;
	public static final int install = R.string.eag_install;
	public static final int update = R.string.eag_update;
	public static final int installed = R.string.eag_installed;
}
