package cn.belrotor.ioslikeui;

/**
 * Style type byte 0x0a: WorkspaceIcon is 0x7f0a0000 (entry 0), and IPhoneDialogIoslikeUi is entry
 * 2, even though it is declared last.
 */
public final class R$style {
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
