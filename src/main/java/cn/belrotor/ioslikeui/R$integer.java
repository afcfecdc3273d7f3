package cn.belrotor.ioslikeui;

/**
 * The integer type is byte 0x08 (for example 2131230720 = 0x7f080000). These are IDs of integer
 * resources, not the integers themselves; read the value through Resources.getInteger.
 */
public final class R$integer {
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
