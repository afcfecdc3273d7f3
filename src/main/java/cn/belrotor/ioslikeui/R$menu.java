package cn.belrotor.ioslikeui;

public final class R$menu {
    /**
     * Menu type byte 0x0b: 2131427328 = 0x7f0b0000, entry 0.
     */
    public static final int activity_apitest = 2131427328;
}
