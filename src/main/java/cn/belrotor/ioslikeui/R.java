package cn.belrotor.ioslikeui;

public final class R {

    /**
     * IDs run 2130968576 to 2130968581 with no gaps, one per field.
     */
    public static final class anim {
        public static final int bottom_popup_dialog_enter = 2130968576;
        public static final int bottom_popup_dialog_exit = 2130968577;
        public static final int fade_in_overshoot = 2130968578;
        public static final int progress_round = 2130968579;
        public static final int slide_down = 2130968580;
        public static final int swipe_progress_round = 2130968581;
    }

    /**
     * Fields are sorted by name but IDs are not. share_contents has the lowest ID, 2131296256, and
     * settings_end the highest, 2131296267.
     */
    public static final class array {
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

    /**
     * These are compile-time constants, so Java copies each value into every class that reads it. A
     * changed ID reaches those classes only after they are recompiled too.
     */
    public static final class color {
        /**
         * Color IDs here run without gaps from 2131034112 (new_status_bar_shadow_color) to 2131034162
         * (radio_colors). The alphabetical field order says nothing about ID order.
         */
        public static final int bg_main = 2131034152;
        public static final int btn_text_color = 2131034113;
        public static final int btn_text_disable = 2131034155;
        public static final int btn_text_normal_0 = 2131034153;
        public static final int btn_text_normal_1 = 2131034154;
        public static final int controller_bg = 2131034161;
        public static final int dialog_btn_press_color = 2131034115;
        public static final int dialog_line_color = 2131034114;
        public static final int esbg_bottom_selected_color = 2131034149;
        public static final int espg_background_color = 2131034148;
        public static final int espg_black_color = 2131034143;
        public static final int espg_bt_download_color = 2131034142;
        public static final int espg_bt_install_color = 2131034141;
        public static final int espg_gray_color = 2131034146;
        public static final int espg_green_color = 2131034145;
        public static final int espg_item_color = 2131034147;
        public static final int espg_red_color = 2131034144;
        public static final int info_bg_0 = 2131034157;
        public static final int info_bg_1 = 2131034158;
        public static final int ios7_bottom_popup_title = 2131034117;
        public static final int ios7_dialog_btn_press_color = 2131034116;
        public static final int ios_navigation_bar_text_color = 2131034118;
        public static final int ios_navigation_bar_text_pressed_color = 2131034119;
        public static final int ios_navigation_bar_text_shadow_color = 2131034120;
        public static final int ios_navigation_bar_title_color = 2131034121;
        public static final int ios_navigation_bar_title_shadow_color = 2131034122;
        public static final int ios_setting_label_color = 2131034123;
        public static final int ios_setting_text_edit_color = 2131034125;
        public static final int ios_setting_text_hint_color = 2131034124;
        public static final int ios_setting_text_shadow_color = 2131034126;
        public static final int lock_password_display_bk_color = 2131034137;
        public static final int lock_password_display_input_color = 2131034138;
        public static final int lock_password_focus_color = 2131034140;
        public static final int lock_password_framework_color = 2131034135;
        public static final int lock_password_grid_color = 2131034136;
        public static final int lock_password_number_color = 2131034139;
        public static final int new_status_bar_shadow_color = 2131034112;
        /**
         * This is a plain int, so the compiler accepts it anywhere any int resource ID is expected.
         * Passing it to a call that wants a drawable or dimension ID is not caught at build time.
         */
        public static final int radio_colors = 2131034162;
        public static final int tab_text = 2131034156;
        public static final int title_bar_text_color = 2131034150;
        public static final int title_bar_title_color = 2131034151;
        public static final int title_online_blue = 2131034160;
        public static final int title_online_white = 2131034159;
        public static final int ui7_navigation_bar_bg_color = 2131034127;
        public static final int ui7_setting_bg_color = 2131034130;
        public static final int ui7_setting_bg_line_color = 2131034131;
        public static final int ui7_setting_item_bg_color = 2131034132;
        public static final int ui7_setting_text_footer_color = 2131034134;
        public static final int ui7_setting_title_dec_text_color = 2131034133;
        public static final int ui7_status_bar_bg_alpha_color = 2131034129;
        public static final int ui7_status_bar_bg_color = 2131034128;
    }

    /**
     * As in the other resource classes, each value is an inlined int constant and every caller keeps
     * its own copy. Any edit here must go together with a rebuild of every class that reads it.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099675;
        public static final int activity_title_size = 2131099674;
        public static final int ad_scroll_padding = 2131099693;
        public static final int brightness_padding = 2131099691;
        public static final int brightness_width = 2131099694;
        public static final int btn_text_size = 2131099682;
        public static final int center_layout_height = 2131099687;
        public static final int center_top_margin = 2131099690;
        public static final int espg_icon_paddingLeft = 2131099673;
        public static final int espg_textview_big_big_size = 2131099669;
        public static final int espg_textview_big_size = 2131099670;
        public static final int espg_textview_size = 2131099671;
        public static final int espg_textview_small_size = 2131099672;
        public static final int ralvoto_browser_promot_msg_height = 2131099651;
        /**
         * This is a separate ID from status_bar_height (2131099649 versus 2131099648). Nothing in this
         * class ties the two values together, so each one resolves on its own.
         */
        public static final int half_status_bar_height = 2131099649;
        public static final int icon_paddingTop = 2131099652;
        public static final int ios_activity_reture_btn_title_size = 2131099659;
        public static final int ios_activity_title_size = 2131099658;
        public static final int ios_container_descliption_size = 2131099661;
        public static final int ios_container_header_size = 2131099660;
        public static final int ios_list_line_body_text_size = 2131099663;
        public static final int ios_list_line_header_text_size = 2131099662;
        public static final int ios_setting_line_custom_margin_left = 2131099656;
        public static final int ios_setting_line_custom_margin_right = 2131099657;
        public static final int iphone_dlg_promot_btn_size = 2131099650;
        public static final int item_height = 2131099677;
        public static final int item_width = 2131099676;
        public static final int list_item_height = 2131099679;
        public static final int list_item_icon_height = 2131099681;
        public static final int list_item_icon_width = 2131099680;
        public static final int list_item_width = 2131099678;
        public static final int listview_item_height = 2131099653;
        /**
         * This is the highest dimension ID here. A new entry would need a value not already taken by
         * one of the 49 listed.
         */
        public static final int noti_height = 2131099696;
        public static final int right_drawable_btn_margin_right = 2131099655;
        public static final int right_drawable_btn_width = 2131099654;
        public static final int scroll_padding = 2131099688;
        public static final int setting_line_drawable_padding = 2131099666;
        public static final int setting_line_footer_margin_right = 2131099665;
        public static final int setting_line_header_margin_left = 2131099664;
        public static final int setting_line_padding_h = 2131099667;
        public static final int setting_line_padding_v = 2131099668;
        /**
         * This is the lowest dimension ID in the class. The range runs up to noti_height at
         * 2131099696, which makes 49 consecutive values.
         */
        public static final int status_bar_height = 2131099648;
        public static final int switch_bar_padding = 2131099692;
        public static final int taskbar_switch_left_margin = 2131099695;
        public static final int taskbar_switch_margin = 2131099683;
        public static final int tools_margin = 2131099684;
        public static final int tools_top_margin = 2131099689;
        public static final int workspace_cell_height = 2131099686;
        public static final int workspace_cell_width = 2131099685;
    }

    /**
     * Drawable IDs run from 2130837504 through 2130837717, one per field, with none repeated. Values
     * are inlined into every class that reads them at compile time. If this file changes and those
     * classes are not recompiled, they keep the old numbers.
     */
    public static final class drawable {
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

    /**
     * Each constant is an Android resource ID of the form 0xPPTTEEEE: package byte 0x7f, type byte,
     * then a 16-bit entry index. Here the type byte is 0x0c, so 2131492864 is 0x7f0c0000, entry 0. The
     * values must match the resource table packaged with the app, or findViewById and similar lookups
     * resolve to the wrong view or to none.
     */
    public static final class id {
        /**
         * Worked example: 2131492864 - 0x7f000000 (2130706432) = 786432 = 0x0c0000, so this is type
         * 0x0c, entry 0x0000.
         */
        public static final int about_bottom_main = 2131492864;
        public static final int about_bottom_title = 2131492865;
        public static final int bg = 2131492946;
        public static final int bg_weight = 2131492929;
        public static final int bottle_image = 2131492989;
        public static final int bottle_text = 2131492990;
        public static final int bright_seekbar_layout = 2131492886;
        public static final int brightness_default_icon = 2131492876;
        public static final int brightness_seek = 2131492878;
        public static final int bt_groups = 2131492868;
        public static final int bt_hot = 2131492866;
        public static final int bt_imglist = 2131492869;
        public static final int bt_latest = 2131492867;
        public static final int bt_online_guide = 2131492933;
        public static final int bt_skip = 2131492925;
        public static final int btn_category = 2131492969;
        public static final int btn_hot_seat = 2131492968;
        public static final int bttom_line = 2131492891;
        public static final int calculator = 2131493023;
        public static final int camera = 2131493024;
        /**
         * Names are unique only within one resource type. This id `category` is 0x7f0c006c, while
         * R.layout.category is 0x7f030004, so the two are not interchangeable.
         */
        public static final int category = 2131492972;
        public static final int category_list = 2131492971;
        public static final int center_layout = 2131492885;
        public static final int controll_center_content_layout = 2131492887;
        public static final int custom_alert_btn_0k = 2131492896;
        public static final int custom_alert_icon = 2131492893;
        public static final int custom_alert_title = 2131492894;
        public static final int detail_load_progress_imageview = 2131492905;
        public static final int detail_load_progress_textview = 2131492906;
        public static final int drag_button = 2131492881;
        public static final int drag_handle = 2131492880;
        public static final int et_input = 2131492871;
        public static final int et_show = 2131492870;
        public static final int fl_all_layout = 2131492923;
        public static final int fl_layout = 2131492928;
        public static final int flashlamp = 2131493021;
        public static final int guide_load_progress_cancle = 2131492922;
        public static final int guide_load_progress_imageview = 2131492920;
        public static final int guide_load_progress_ll = 2131492919;
        public static final int guide_load_progress_textview = 2131492921;
        public static final int hot_grid = 2131492934;
        public static final int hotseat_list = 2131492970;
        public static final int icon_designer_new = 2131492994;
        public static final int icon_designer_origin = 2131492993;
        public static final int image = 2131492907;
        public static final int img_brightness_max = 2131492877;
        public static final int img_brightness_min = 2131492875;
        public static final int img_volume_max = 2131493026;
        public static final int img_volume_min = 2131493025;
        public static final int info_category = 2131492976;
        public static final int info_description = 2131492978;
        public static final int info_resolution = 2131492980;
        public static final int info_size = 2131492981;
        public static final int info_tag = 2131492977;
        public static final int info_type = 2131492979;
        public static final int information = 2131492975;
        public static final int ioslikeui_head = 2131492944;
        public static final int ioslikeui_settings_main = 2131492939;
        public static final int iv_detail = 2131492903;
        public static final int iv_icon = 2131492912;
        /**
         * The same name also exists in R.layout with a different value. Passing this id to
         * setContentView or inflate instead of R.layout.layout_main would look up the wrong type.
         */
        public static final int layout_main = 2131492873;
        public static final int layout_preview = 2131492874;
        public static final int line = 2131492963;
        public static final int list_container_header_content = 2131492992;
        public static final int list_view = 2131492931;
        public static final int ll_detail = 2131492902;
        public static final int ll_rotaAnimi = 2131492904;
        public static final int menu_apply = 2131492985;
        public static final int menu_bar = 2131492982;
        public static final int menu_container = 2131492974;
        public static final int menu_infomation = 2131492986;
        public static final int menu_preview = 2131492984;
        public static final int menu_revert = 2131492983;
        public static final int menu_save = 2131492987;
        public static final int message = 2131492965;
        public static final int message_content = 2131492895;
        public static final int my_wallpapers_cutline = 2131492936;
        public static final int my_wallpapers_grid = 2131492938;
        public static final int my_wallpapers_text = 2131492937;
        public static final int name = 2131492908;
        public static final int noti_layout = 2131492883;
        public static final int padding_white = 2131493013;
        public static final int progress_anim_view = 2131492996;
        public static final int progress_bar = 2131492988;
        public static final int progressbar = 2131492910;
        public static final int promote_iv_arrow = 2131492899;
        public static final int promote_iv_icon = 2131492898;
        public static final int promote_rl_content = 2131492897;
        public static final int promote_tv_info = 2131492901;
        public static final int promote_tv_title = 2131492900;
        public static final int push_content_layout = 2131492879;
        public static final int rl_item = 2131492911;
        public static final int rl_one = 2131492924;
        public static final int scroll_layout = 2131492882;
        public static final int sfPreview = 2131493020;
        public static final int sl_one = 2131492927;
        public static final int space_view = 2131492942;
        public static final int statusbar = 2131492872;
        public static final int swipe_refresh_layout = 2131492995;
        public static final int switch_bar_airplane = 2131493015;
        public static final int switch_bar_auto_rotate = 2131493019;
        public static final int switch_bar_bluetooth = 2131493017;
        public static final int switch_bar_gps = 2131493018;
        public static final int switch_bar_layout = 2131492884;
        public static final int switch_bar_wifi = 2131493016;
        public static final int timer = 2131493022;
        public static final int title_view = 2131492961;
        public static final int today_grid = 2131492935;
        public static final int toggleButton1 = 2131493014;
        public static final int tools = 2131492892;
        public static final int tv_describe = 2131492930;
        public static final int tv_info = 2131492917;
        public static final int tv_item_title = 2131492918;
        public static final int tv_line = 2131492926;
        public static final int tv_progress = 2131492909;
        public static final int tv_rate = 2131492915;
        public static final int tv_similarity = 2131492914;
        public static final int tv_status = 2131492916;
        public static final int tv_tips = 2131492932;
        public static final int tv_title = 2131492913;
        public static final int viewPager = 2131492973;
        public static final int volume_seek = 2131493027;
        public static final int volume_widget_seekbar_layout = 2131492890;
        public static final int widget_layout = 2131492888;
        public static final int widget_none_view = 2131492889;
        /**
         * From here on the fields are not in name order. Only the numeric value matters, and each
         * value must stay distinct within this class.
         */
        public static final int button_layout = 2131492964;
        public static final int content_txt_view = 2131492966;
        public static final int linearContainer = 2131492943;
        public static final int scrollView = 2131492940;
        public static final int mainContainer = 2131492941;
        public static final int header = 2131493002;
        public static final int navigationbar = 2131492945;
        public static final int frame_container = 2131492962;
        public static final int custom_icon = 2131492967;
        public static final int divider = 2131492948;
        public static final int text = 2131492947;
        public static final int titleAlpha = 2131492951;
        public static final int sub_titleAlpha = 2131492952;
        public static final int arrowLeftAlpha = 2131492949;
        public static final int buttonLeftAlpha = 2131492950;
        public static final int buttonRightAlpha = 2131492953;
        public static final int sub_title = 2131492957;
        public static final int title = 2131492956;
        public static final int iphone_dlg_top_layout = 2131492960;
        public static final int arrowLeft = 2131492954;
        public static final int buttonLeft = 2131492955;
        public static final int buttonRight = 2131492958;
        public static final int iphone_dlg = 2131492959;
        public static final int iosLikeRowLayout = 2131493001;
        public static final int body_spring = 2131493003;
        public static final int body_seekbar = 2131493004;
        public static final int body_image = 2131493005;
        public static final int body_text = 2131493006;
        public static final int toggle_footer = 2131493007;
        public static final int label_footer = 2131493009;
        public static final int text_footer = 2131493008;
        public static final int bottom_short_devider_line = 2131493010;
        public static final int short_line = 2131493011;
        public static final int bottom_fill_divider_line = 2131493012;
        public static final int top_fill_divider_line = 2131493000;
        public static final int ios_load_progress_ll = 2131492997;
        public static final int ios_load_progress_imageview = 2131492998;
        public static final int ios_load_progress_textview = 2131492999;
        public static final int list_container_header_text = 2131492991;
    }

    /**
     * The integer type is byte 0x08 (for example 2131230720 = 0x7f080000). These are IDs of integer
     * resources, not the integers themselves; read the value through Resources.getInteger.
     */
    public static final class integer {
        public static final int CELL_KEY_BACK = 2131230743;
        public static final int CELL_NOTINPUT = 2131230732;
        /**
         * CELL_NUMBER_0 through CELL_NUMBER_9 are consecutive entries 13 to 22, so CELL_NUMBER_n
         * equals CELL_NUMBER_0 + n. Any arithmetic on that relies on the order staying unbroken.
         */
        public static final int CELL_NUMBER_0 = 2131230733;
        public static final int CELL_NUMBER_1 = 2131230734;
        public static final int CELL_NUMBER_2 = 2131230735;
        public static final int CELL_NUMBER_3 = 2131230736;
        public static final int CELL_NUMBER_4 = 2131230737;
        public static final int CELL_NUMBER_5 = 2131230738;
        public static final int CELL_NUMBER_6 = 2131230739;
        public static final int CELL_NUMBER_7 = 2131230740;
        public static final int CELL_NUMBER_8 = 2131230741;
        public static final int CELL_NUMBER_9 = 2131230742;
        public static final int lock_password_base = 2131230720;
        public static final int lock_password_display_scale = 2131230721;
        public static final int lock_password_display_number_scale = 2131230722;
        public static final int lock_password_number_scale = 2131230723;
        public static final int lock_password_round_radius_rx = 2131230724;
        public static final int lock_password_round_radius_ry = 2131230725;
        public static final int lock_password_framework_width = 2131230726;
        public static final int lock_password_grid_width = 2131230727;
        public static final int lock_password_back_aspect = 2131230728;
        public static final int lock_password_back_scale = 2131230729;
        public static final int lock_password_back_item_scale = 2131230730;
        public static final int lock_password_back_width = 2131230731;
    }

    /**
     * Layout IDs use type byte 0x03: 2130903040 is 0x7f030000, entry 0. Because these are static final
     * int constants, the compiler inlines them into referencing classes, so a changed value only takes
     * effect where callers are recompiled.
     */
    public static final class layout {
        public static final int about_bottom_layout = 2130903040;
        public static final int activity_apitest = 2130903041;
        public static final int activity_main = 2130903042;
        public static final int brightness_seekbar_layout = 2130903043;
        public static final int category = 2130903044;
        public static final int category_item = 2130903045;
        public static final int category_list = 2130903046;
        public static final int category_list_item = 2130903047;
        public static final int control_center_tracking = 2130903048;
        public static final int custom_alert_dialog = 2130903049;
        public static final int ralvoto_ad_view = 2130903050;
        public static final int guide_detail_view = 2130903051;
        public static final int guide_download_notification_layout = 2130903052;
        public static final int guide_info_item = 2130903053;
        public static final int guide_info_title_item = 2130903054;
        public static final int guide_rotation_load_dialog = 2130903055;
        public static final int guide_uesr_guide_main = 2130903056;
        public static final int hotseat_list = 2130903057;
        /**
         * Entries here jump from 0x11 to 0x14. Entries 0x12 (ios_abs_setting_activity) and 0x13
         * (ios_like_bottom_popup_menu_item) are declared near the end of the class, so the gap is not
         * an unused slot.
         */
        public static final int ios_like_navigation_bar = 2130903060;
        public static final int iphone_alert_dlg = 2130903061;
        public static final int iphone_dlg_ex_licence = 2130903065;
        public static final int iphone_dlg_licence = 2130903066;
        public static final int iphone_dlg_message = 2130903067;
        public static final int iphone_dlg_middle_noicon_view_licence = 2130903069;
        public static final int iphone_dlg_middle_view_licence = 2130903071;
        public static final int layout_main = 2130903072;
        public static final int layout_preview = 2130903073;
        public static final int list_container_title_icon_design = 2130903077;
        public static final int new_status_bar = 2130903078;
        public static final int pull_refresh_listview_layout = 2130903079;
        public static final int setting_line_body_image = 2130903083;
        public static final int setting_line_body_seekbar = 2130903084;
        public static final int setting_line_body_spring = 2130903085;
        public static final int setting_line_body_text = 2130903086;
        public static final int setting_line_divider_fill_parent = 2130903087;
        public static final int setting_line_divider_short = 2130903088;
        public static final int setting_line_footer_label = 2130903089;
        public static final int setting_line_footer_text = 2130903090;
        public static final int setting_line_footer_toggle = 2130903091;
        public static final int setting_line_header = 2130903092;
        public static final int settings_delete_list = 2130903093;
        public static final int settings_restore = 2130903094;
        public static final int settings_restore_list = 2130903095;
        public static final int switch_bar = 2130903096;
        public static final int tools = 2130903097;
        public static final int volume_seekbar_layout = 2130903098;
        /**
         * The fields from here on are out of entry order. For example, iphone_dlg is entry 0x17,
         * declared after entry 0x3a (volume_seekbar_layout).
         */
        public static final int iphone_dlg = 2130903063;
        public static final int setting_line = 2130903082;
        public static final int seekbar_style = 2130903081;
        public static final int rotation_load_dialog = 2130903080;
        public static final int iphone_dlg_middle_view = 2130903070;
        public static final int iphone_dlg_middle_noicon_view = 2130903068;
        public static final int iphone_dlg_ex = 2130903064;
        public static final int list_container_header = 2130903075;
        public static final int list_container_listview = 2130903076;
        public static final int list_container_descliption = 2130903074;
        public static final int ios_like_bottom_popup_menu_item = 2130903059;
        public static final int iphone_alert_dlg_item = 2130903062;
        public static final int ios_abs_setting_activity = 2130903058;
    }

    public static final class menu {
        /**
         * Menu type byte 0x0b: 2131427328 = 0x7f0b0000, entry 0.
         */
        public static final int activity_apitest = 2131427328;
    }

    /**
     * Style type byte 0x0a: WorkspaceIcon is 0x7f0a0000 (entry 0), and IPhoneDialogIoslikeUi is entry
     * 2, even though it is declared last.
     */
    public static final class style {
        public static final int IPhoneAlertDialogWindowAnim = 2131361795;
        public static final int WorkspaceIcon = 2131361792;
        public static final int WorkspaceIcon_Portrait = 2131361793;
        public static final int custom_dialog = 2131361796;
        public static final int IPhoneDialog = 2131361805;
        public static final int rotation_load_dialog = 2131361797;
        public static final int mystyle = 2131361798;
        public static final int AppBaseTheme = 2131361799;
        public static final int AppTheme = 2131361800;
        public static final int Theme_Transparent = 2131361801;
        public static final int titleLayoutStyle = 2131361802;
        public static final int titleTextStyle = 2131361803;
        public static final int IPhoneDialogLicense = 2131361804;
        public static final int alert_custom_dialog = 2131361806;
        public static final int main_theme = 2131361807;
        public static final int IPhoneDialogIoslikeUi = 2131361794;
    }
}
