/*
 * Holds two fixed sizes for the iOS-like screens, as plain int constants.
 */
package cn.belrotor.ioslikeui;

/**
 * Sizes of the iOS-like settings screens, in pixels.
 */
public final class IosLikeConstant {

	public static final int ITEM_TEXT_SIZE = 32;

	public static final int TITLE_BAR_HEIGHT = 96;
}
