package cn.belrotor.ioslikeui;

/**
 * Drawable IDs run from 2130837504 through 2130837717, one per field, with none repeated. Values
 * are inlined into every class that reads them at compile time. If this file changes and those
 * classes are not recompiled, they keep the old numbers.
 */
public final class R$drawable
{
    /**
     * Up to translucent_background, IDs rise by one per field in name order: airplane_off is
     * 2130837504 and airplane_on is 2130837505.
     */
    public static final int airplane_off = 2130837504;
    public static final int airplane_on = 2130837505;
    public static final int alarm = 2130837506;
    public static final int alertex_dlg_bk_custom = 2130837507;
    public static final int arrow_left = 2130837508;
    public static final int arrow_left_light = 2130837509;
    public static final int arrow_left_normal = 2130837510;
    public static final int auto_rotate_enabled = 2130837511;
    public static final int auto_rotate_locked = 2130837512;
    public static final int bg_loading = 2130837513;
    public static final int bg_menu = 2130837514;
    public static final int bg_theme_white = 2130837515;
    public static final int bg_toast = 2130837516;
    public static final int bg_toptab = 2130837517;
    /**
     * bluetooth_ing, bluetooth_off and bluetooth_on are consecutive (2130837518 to 2130837520) and
     * follow name order, not state order. A state-to-icon mapping therefore has to name each
     * field.
     */
    public static final int bluetooth_ing = 2130837518;
    public static final int bluetooth_off = 2130837519;
    public static final int bluetooth_on = 2130837520;
    /**
     * The bottom_popup_menu_item family runs from 2130837521 to 2130837532. It has a plain,
     * bottom, center and top variant, each with a base, _bg and _pressed_bg entry, twelve IDs in
     * all.
     */
    public static final int bottom_popup_menu_item = 2130837521;
    public static final int bottom_popup_menu_item_bg = 2130837522;
    public static final int bottom_popup_menu_item_bottom = 2130837523;
    public static final int bottom_popup_menu_item_bottom_bg = 2130837524;
    public static final int bottom_popup_menu_item_bottom_pressed_bg = 2130837525;
    public static final int bottom_popup_menu_item_center = 2130837526;
    public static final int bottom_popup_menu_item_center_bg = 2130837527;
    public static final int bottom_popup_menu_item_center_pressed_bg = 2130837528;
    public static final int bottom_popup_menu_item_pressed_bg = 2130837529;
    public static final int bottom_popup_menu_item_top = 2130837530;
    public static final int bottom_popup_menu_item_top_bg = 2130837531;
    public static final int bottom_popup_menu_item_top_pressed_bg = 2130837532;
    public static final int bright_less = 2130837533;
    public static final int bright_more = 2130837534;
    public static final int brightness_normal = 2130837535;
    public static final int brightness_pressed = 2130837536;
    public static final int btn_adv = 2130837537;
    public static final int btn_alarm_hover = 2130837538;
    public static final int btn_alarm_ok_se = 2130837539;
    public static final int btn_alarm_yes_normal = 2130837540;
    public static final int btn_apply = 2130837541;
    public static final int btn_apply_menu_click = 2130837542;
    public static final int btn_apply_menu_normal = 2130837543;
    /**
     * btn_apply_menu_unavaliable, btn_preview_menu_unavaliable and btn_save_menu_unavaliable keep
     * this spelling. References must match it exactly or they will not compile.
     */
    public static final int btn_apply_menu_unavaliable = 2130837544;
    public static final int btn_back = 2130837545;
    public static final int btn_back_menu_click = 2130837546;
    public static final int btn_back_menu_normal = 2130837547;
    public static final int btn_discount_menu_click = 2130837548;
    public static final int btn_discount_menu_normal = 2130837549;
    public static final int btn_discount_menu_null = 2130837550;
    public static final int btn_grabber = 2130837551;
    public static final int btn_hot_click = 2130837552;
    public static final int btn_hot_normal = 2130837553;
    public static final int btn_info = 2130837554;
    public static final int btn_info_menu_click = 2130837555;
    public static final int btn_info_menu_normal = 2130837556;
    public static final int btn_preview = 2130837557;
    public static final int btn_preview_menu_click = 2130837558;
    public static final int btn_preview_menu_normal = 2130837559;
    public static final int btn_preview_menu_unavaliable = 2130837560;
    public static final int btn_save_menu_click = 2130837561;
    public static final int btn_save_menu_normal = 2130837562;
    public static final int btn_save_menu_unavaliable = 2130837563;
    public static final int btn_today_click = 2130837564;
    public static final int btn_today_normal = 2130837565;
    public static final int calculator = 2130837566;
    public static final int camera = 2130837567;
    public static final int cutline = 2130837568;
    public static final int default_icon = 2130837569;
    public static final int default_item_bk = 2130837570;
    public static final int delete_rounded_loading = 2130837571;
    public static final int dialog_left_btn_pressed_bg = 2130837572;
    /**
     * Each _licence variant has its own ID, one above its plain counterpart (2130837572 and
     * 2130837573 here). Switching between the two sets means naming the other field, because no
     * shared base ID covers both.
     */
    public static final int dialog_left_btn_pressed_bg_licence = 2130837573;
    public static final int dialog_long_btn_pressed_bg = 2130837574;
    public static final int dialog_long_btn_pressed_bg_licence = 2130837575;
    public static final int dialog_right_btn_pressed_bg = 2130837576;
    public static final int dialog_right_btn_pressed_bg_licence = 2130837577;
    /**
     * divider, esa_divider, guide_listview_divider, list_divider and listview_divider are five
     * distinct IDs. None of them can be used in place of another.
     */
    public static final int divider = 2130837578;
    public static final int esa_divider = 2130837579;
    public static final int espiermobi = 2130837580;
    public static final int flashlight = 2130837581;
    public static final int gprs_off = 2130837582;
    public static final int gprs_on = 2130837583;
    public static final int guide_download = 2130837584;
    public static final int guide_failed_to_load = 2130837585;
    /**
     * Name order is not frame order. guide_icon_loading1 is 2130837586, but loading10, 11 and 12
     * follow it (2130837587 to 2130837589), and loading2 comes only at 2130837590. Code that steps
     * through frames must list the fields by name instead of adding 1 to an ID.
     */
    public static final int guide_icon_loading1 = 2130837586;
    public static final int guide_icon_loading10 = 2130837587;
    public static final int guide_icon_loading11 = 2130837588;
    public static final int guide_icon_loading12 = 2130837589;
    public static final int guide_icon_loading2 = 2130837590;
    public static final int guide_icon_loading3 = 2130837591;
    public static final int guide_icon_loading4 = 2130837592;
    public static final int guide_icon_loading5 = 2130837593;
    public static final int guide_icon_loading6 = 2130837594;
    public static final int guide_icon_loading7 = 2130837595;
    public static final int guide_icon_loading8 = 2130837596;
    public static final int guide_icon_loading9 = 2130837597;
    public static final int guide_icon_substitude = 2130837598;
    public static final int guide_installed = 2130837599;
    public static final int guide_listview_divider = 2130837600;
    public static final int guide_pic = 2130837601;
    public static final int guide_similarity = 2130837602;
    public static final int guide_skip = 2130837603;
    public static final int guide_theme_row_item_se = 2130837604;
    public static final int handle = 2130837605;
    public static final int ic_action_search = 2130837606;
    public static final int ic_brightness_max = 2130837607;
    public static final int ic_brightness_min = 2130837608;
    public static final int ic_icdesign_point = 2130837609;
    public static final int ic_launcher = 2130837610;
    public static final int ic_loading_error = 2130837611;
    public static final int ic_volume_max = 2130837612;
    public static final int ic_volume_min = 2130837613;
    public static final int icon = 2130837614;
    /**
     * This set has the same split as guide_icon_loading: icon_loading1 is 2130837615,
     * icon_loading2 is 2130837619, and icon_loading9 ends the run at 2130837626.
     */
    public static final int icon_loading1 = 2130837615;
    public static final int icon_loading10 = 2130837616;
    public static final int icon_loading11 = 2130837617;
    public static final int icon_loading12 = 2130837618;
    public static final int icon_loading2 = 2130837619;
    public static final int icon_loading3 = 2130837620;
    public static final int icon_loading4 = 2130837621;
    public static final int icon_loading5 = 2130837622;
    public static final int icon_loading6 = 2130837623;
    public static final int icon_loading7 = 2130837624;
    public static final int icon_loading8 = 2130837625;
    public static final int icon_loading9 = 2130837626;
    public static final int icon_toast = 2130837627;
    public static final int ioslike_listview_first_item = 2130837628;
    public static final int ioslike_listview_item = 2130837629;
    public static final int ioslike_listview_item_white = 2130837630;
    public static final int ioslike_listview_last_item = 2130837631;
    public static final int ioslike_listview_single_item = 2130837632;
    public static final int iphone_btn_disable = 2130837633;
    public static final int iphone_btn_normal = 2130837634;
    public static final int iphone_dlg_bk = 2130837635;
    public static final int iphone_dlg_btn_center = 2130837636;
    public static final int iphone_dlg_btn_center_licence = 2130837637;
    public static final int iphone_dlg_btn_left = 2130837638;
    public static final int iphone_dlg_btn_left_licence = 2130837639;
    public static final int iphone_dlg_btn_long = 2130837640;
    public static final int iphone_dlg_btn_long_licence = 2130837641;
    public static final int iphone_dlg_btn_right = 2130837642;
    public static final int iphone_dlg_btn_right_licence = 2130837643;
    public static final int iphone_navigation_bar_bk = 2130837644;
    public static final int iphone_navigation_bk_color = 2130837645;
    public static final int list_divider = 2130837646;
    public static final int list_item_select_bg = 2130837647;
    public static final int listview_divider = 2130837648;
    public static final int listview_selector = 2130837649;
    public static final int loading = 2130837650;
    public static final int loading_bottle = 2130837651;
    public static final int loading_mask = 2130837652;
    public static final int logo = 2130837653;
    public static final int pic_arrow = 2130837654;
    public static final int promote_bg = 2130837655;
    public static final int rectangle_pressed = 2130837656;
    public static final int round = 2130837657;
    public static final int round_corner_bottom_pressed = 2130837658;
    public static final int round_corner_full_pressed = 2130837659;
    public static final int round_corner_top_pressed = 2130837660;
    public static final int seekbar_style = 2130837661;
    public static final int seekbar_thumb = 2130837662;
    public static final int segment_button = 2130837663;
    public static final int segment_grey = 2130837664;
    public static final int segment_grey_focus = 2130837665;
    public static final int segment_grey_press = 2130837666;
    public static final int segment_radio_grey_left = 2130837667;
    public static final int segment_radio_grey_left_focus = 2130837668;
    public static final int segment_radio_grey_left_press = 2130837669;
    public static final int segment_radio_grey_middle = 2130837670;
    public static final int segment_radio_grey_middle_focus = 2130837671;
    public static final int segment_radio_grey_middle_press = 2130837672;
    public static final int segment_radio_grey_right = 2130837673;
    public static final int segment_radio_grey_right_focus = 2130837674;
    public static final int segment_radio_grey_right_press = 2130837675;
    /**
     * segment_radio_left, _middle and _right (2130837676 to 2130837678) sit between the grey and
     * white sets. The grey and white groups each hold nine IDs, three per position.
     */
    public static final int segment_radio_left = 2130837676;
    public static final int segment_radio_middle = 2130837677;
    public static final int segment_radio_right = 2130837678;
    public static final int segment_radio_white_left = 2130837679;
    public static final int segment_radio_white_left_focus = 2130837680;
    public static final int segment_radio_white_left_press = 2130837681;
    public static final int segment_radio_white_middle = 2130837682;
    public static final int segment_radio_white_middle_focus = 2130837683;
    public static final int segment_radio_white_middle_press = 2130837684;
    public static final int segment_radio_white_right = 2130837685;
    public static final int segment_radio_white_right_focus = 2130837686;
    public static final int segment_radio_white_right_press = 2130837687;
    public static final int segment_white = 2130837688;
    public static final int segment_white_focus = 2130837689;
    public static final int select = 2130837690;
    public static final int settings_bg = 2130837691;
    public static final int shap = 2130837692;
    public static final int slide_handle = 2130837693;
    public static final int slide_round_normal = 2130837694;
    public static final int slide_round_pressed = 2130837695;
    public static final int sound_off = 2130837696;
    public static final int sound_on = 2130837697;
    public static final int tab_button_left = 2130837698;
    public static final int tab_button_right = 2130837699;
    /**
     * thumb (2130837700) and seekbar_thumb (2130837662) are distinct IDs, and one cannot stand in
     * for the other.
     */
    public static final int thumb = 2130837700;
    public static final int title_btn_left_normal = 2130837701;
    public static final int title_btn_left_press = 2130837702;
    public static final int title_btn_left_selector = 2130837703;
    public static final int title_btn_right_normal = 2130837704;
    public static final int title_btn_right_press = 2130837705;
    public static final int title_btn_right_selector = 2130837706;
    public static final int title_text_selector = 2130837707;
    public static final int trans_status_bar = 2130837708;
    public static final int transparent_separator = 2130837709;
    public static final int ui7_white_mask = 2130837710;
    public static final int unselect = 2130837711;
    public static final int wheel = 2130837712;
    public static final int white = 2130837713;
    public static final int wifi_disabled = 2130837714;
    public static final int wifi_enabled = 2130837715;
    public static final int wifi_enabling = 2130837716;
    /**
     * This entry is out of name order and has the highest ID in the class, 2130837717, one past
     * wifi_enabling. Any code that assumes this list is sorted by name must handle this last field
     * separately.
     */
    public static final int translucent_background = 2130837717;
}
