package cn.belrotor.ioslikeui;

/**
 * As in the other resource classes, each value is an inlined int constant and every caller keeps
 * its own copy. Any edit here must go together with a rebuild of every class that reads it.
 */
public final class R$dimen
{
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
