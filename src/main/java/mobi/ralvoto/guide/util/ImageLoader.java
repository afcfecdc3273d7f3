/*
 * Keeps one loader per process, with a static URL-to-bitmap map shared by all callers. load
 * fetches over the network and may fill the map, loadBitmap only reads it, and the default icon is
 * decoded once, on demand.
 */
package mobi.ralvoto.guide.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;
import java.util.Map;

import mobi.ralvoto.guide.DrawableRes;

/**
 * Loads the guide's pictures from their URLs and keeps them in memory.
 */
public final class ImageLoader {

	private static ImageLoader instance;
	/**
	 * Guarded by synchronizing on the map itself in every method that touches it.
	 */
	private static final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

	private final Context context;
	private Bitmap defaultIcon;

	private ImageLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader(context);
		}
		return instance;
	}

	/**
	 * Fetches the picture, or takes it from the cache when asked to. Null when it can't be had.
	 * Not for the main thread.
	 */
	public Bitmap load(String url, boolean useCache) {
		if (url == null) {
			return null;
		}
		if (useCache) {
			// The lock is released for the fetch, so two threads may fetch the same URL and the
			// later put wins.
			synchronized (cache) {
				if (cache.containsKey(url)) {
					return cache.get(url);
				}
			}
		}
		Bitmap bitmap = null;
		try {
			byte[] data = GuideUtils.fetch(url);
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed fetch is not cached, so the next call tries again; with useCache false, nothing
		// is stored.
		if (useCache && bitmap != null) {
			synchronized (cache) {
				cache.put(url, bitmap);
			}
		}
		return bitmap;
	}

	/**
	 * The picture already loaded from the URL, else the default icon; it fetches nothing.
	 */
	public Bitmap loadBitmap(String url) {
		synchronized (cache) {
			Bitmap bitmap = cache.get(url);
			return bitmap != null ? bitmap : getDefaultIcon();
		}
	}

	public synchronized Bitmap getDefaultIcon() {
		if (defaultIcon == null) {
			defaultIcon = BitmapFactory.decodeResource(context.getResources(), DrawableRes.default_icon);
		}
		return defaultIcon;
	}

	public static void clearCache() {
		synchronized (cache) {
			cache.clear();
		}
	}
}
