package cn.belrotor.ioslikeui;

/**
 * IDs run 2130968576 to 2130968581 with no gaps, one per field.
 */
public final class R$anim
{
    public static final int bottom_popup_dialog_enter = 2130968576;
    public static final int bottom_popup_dialog_exit = 2130968577;
    public static final int fade_in_overshoot = 2130968578;
    public static final int progress_round = 2130968579;
    public static final int slide_down = 2130968580;
    public static final int swipe_progress_round = 2130968581;
}
