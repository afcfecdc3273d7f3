/*
 * Maps the guide's layout names onto layout ids: a header row, an app row, the icon view and the
 * download notification.
 */
package mobi.ralvoto.guide;

import mobi.ralvoto.launcher.plugin.controller7.R;

/**
 * The guide's layouts, among the app's resources.
 */
public final class LayoutRes {
	public static final int guide_title_item = R.layout.guide_info_title_item;
	public static final int guide_app_item = R.layout.guide_info_item;
	public static final int guide_icon_view = R.layout.ralvoto_ad_view;
	public static final int download_notification = R.layout.guide_download_notification_layout;
}
