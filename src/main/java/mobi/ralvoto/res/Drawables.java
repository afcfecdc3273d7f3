/*
 * Gives the notice icon one constant, pointing at the icon drawable in this app's R class.
 */
package mobi.ralvoto.res;

import mobi.ralvoto.launcher.plugin.controller7.R;

/**
 * Pictures that the maker's libraries show for this app.
 */
public final class Drawables {

	public static final int ICON_NOTICE = R.drawable.icon;
}
