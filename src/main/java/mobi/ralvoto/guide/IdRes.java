/*
 * Maps the names the guide code uses onto view ids of its layouts. Several names share an id, as
 * app_icon and notify_icon do, because different layouts reuse the same id.
 */
package mobi.ralvoto.guide;

import mobi.ralvoto.launcher.plugin.controller7.R;

/**
 * The views of the guide's layouts, among the app's resources.
 */
public final class IdRes {
	public static final int item_title = R.id.tv_item_title;
	public static final int app_container = R.id.rl_item;
	public static final int app_icon = R.id.iv_icon;
	public static final int app_title = R.id.tv_title;
	public static final int app_desc = R.id.tv_describe;
	public static final int app_percent = R.id.tv_rate;
	public static final int app_action = R.id.tv_status;
	public static final int guide_icon = R.id.promote_iv_icon;
	public static final int guide_title = R.id.promote_tv_title;
	public static final int guide_desc = R.id.promote_tv_info;
	/**
	 * Same ids as app_icon and app_title, found in the notification layout instead.
	 */
	public static final int notify_icon = R.id.iv_icon;
	public static final int notify_title = R.id.tv_title;
	public static final int notify_percent = R.id.tv_progress;
	public static final int notify_progress = R.id.progress_bar;
}
