/*
 * Shared keys and values of the guide: numeric row states, app install states as text, result
 * statuses and intent extra names.
 */
package mobi.ralvoto.guide.util;

public final class GuideConstants {

	/** The state of a guide row that shows an app; other states are header rows. */
	public static final int STATE_APP = 3;
	public static final int STATE_TITLE = 0;

	/**
	 * These text states are separate from the numeric row states above and are compared with
	 * equals.
	 */
	public static final String STATE_NOT_INSTALLED = "not_installed";
	public static final String STATE_UPDATABLE = "updatable";
	public static final String STATE_INSTALLED = "installed";

	/**
	 * Compared with equals, since GuideResult keeps its status as a String.
	 */
	public static final String STATUS_OK = "ok";
	public static final String STATUS_NONE = "none";

	/**
	 * Read by Detail_Activity to find the picture to show.
	 */
	public static final String EXTRA_DETAIL_URL = "detail_url";
	public static final String EXTRA_URL = "url";
	public static final String EXTRA_PACKAGE = "package";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_REFERRER = "referrer";
	public static final String EXTRA_ICON = "icon";
	public static final String EXTRA_SIMPLE = "simple";
	public static final String EXTRA_USE_APP_ICON = "use_app_icon";
	public static final String EXTRA_COMPONENT = "component";
	/** The download is saved under the package's name, and shown with the icon at its URL. */
	public static final String EXTRA_FILE_NAME = EXTRA_PACKAGE;
	public static final String EXTRA_ICON_PATH = EXTRA_ICON;
}
