package cn.belrotor.ioslikeui;

/**
 * Fields are sorted by name but IDs are not. share_contents has the lowest ID, 2131296256, and
 * settings_end the highest, 2131296267.
 */
public final class R$array
{
    public static final int calc_pkg_names = 2131296257;
    public static final int settings0 = 2131296259;
    public static final int settings_1 = 2131296262;
    public static final int settings_about_us = 2131296264;
    public static final int settings_end = 2131296267;
    public static final int settings_menu_about = 2131296263;
    public static final int settings_view_in_apps = 2131296261;
    public static final int settings_view_in_lock_screen = 2131296260;
    public static final int share_contents = 2131296256;
    public static final int timer_pkg_names = 2131296258;
    public static final int wallpapersettings = 2131296265;
    public static final int widgetsettings = 2131296266;
}
