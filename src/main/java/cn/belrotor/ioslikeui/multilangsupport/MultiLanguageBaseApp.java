package cn.belrotor.ioslikeui.multilangsupport;

import android.app.Application;

/**
 * The application base of apps built on the ioslikeui kit.
 */
public class MultiLanguageBaseApp extends Application {
}
