package cn.belrotor.ioslikeui;

/**
 * Each constant is an Android resource ID of the form 0xPPTTEEEE: package byte 0x7f, type byte,
 * then a 16-bit entry index. Here the type byte is 0x0c, so 2131492864 is 0x7f0c0000, entry 0. The
 * values must match the resource table packaged with the app, or findViewById and similar lookups
 * resolve to the wrong view or to none.
 */
public final class R$id {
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
     * R$layout.category is 0x7f030004, so the two are not interchangeable.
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
     * The same name also exists in R$layout with a different value. Passing this id to
     * setContentView or inflate instead of R$layout.layout_main would look up the wrong type.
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
