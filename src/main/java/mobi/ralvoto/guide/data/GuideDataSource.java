/*
 * Holds the package of the promoted app, starting from a built-in default. loadResponse fetches
 * the promotion JSON and takes the package from its last item, and shouldShowGuide asks whether
 * that package is installed.
 */
package mobi.ralvoto.guide.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

import mobi.ralvoto.guide.util.GuideUtils;
import mobi.ralvoto.launcher.plugin.controller7.R;

import org.ralvoto.uihelper.util.PackageUtils;

/**
 * The promotion of the guide card, read from the content server.
 */
public final class GuideDataSource {

	/** Promoted until the server names another app. */
	private static final String DEFAULT_PACKAGE = "org.ralvoto.messages7";

	private static GuideDataSource instance;

	private final Context context;
	/**
	 * volatile because loadResponse writes it off the main thread while shouldShowGuide may read
	 * it on another.
	 */
	private volatile String promotedPackage = DEFAULT_PACKAGE;

	private GuideDataSource(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized GuideDataSource getInstance(Context context) {
		if (instance == null) {
			instance = new GuideDataSource(context);
		}
		return instance;
	}

	/**
	 * The promotion, or null when it can't be had. Not for the main thread.
	 */
	public GuideResponse loadResponse() {
		try {
			GuideResponse response = new GuideResponse(new String(
					GuideUtils.fetch(context.getString(R.string.content_server_url) + "promotion.json"), "UTF-8"));
			ArrayList items = response.getItems();
			// An empty item list keeps the earlier package; with several items, only the last one
			// counts.
			if (items.size() > 0) {
				promotedPackage = (String) ((Map) items.get(items.size() - 1)).get("strAppPackName");
			}
			return response;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * True while the promoted app is not installed.
	 */
	public boolean shouldShowGuide() {
		return PackageUtils.getVersionName(context, promotedPackage) == null;
	}
}
