/*
 * Process-wide singleton for a single guide row that promotes one app. getRootView inflates the
 * row once, wires ActionClickListener to it, and starts GuideDataRunnable on each call. That
 * worker fills the package-level fields and signals GuideHandler to update the views. The fields
 * are shared, package-level state between this class, the worker, the handler and the click
 * listener.
 */
package mobi.ralvoto.guide.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobi.ralvoto.guide.IdRes;
import mobi.ralvoto.guide.LayoutRes;
import mobi.ralvoto.guide.StringRes;
import mobi.ralvoto.guide.data.GuideDataSource;

public final class GuideView {

	final Context context;
	private RelativeLayout rootView;
	ImageView iconView;
	TextView descView;
	TextView titleView;

	/**
	 * Written on the worker thread and read on the handler thread and in the click listener, with
	 * no synchronization.
	 */
	String packName;
	String title;
	String description;
	String iconUrl;
	Bitmap icon;
	String referrer;
	String remoteName;

	GuideDataSource dataSource;
	final String fallbackDescription;
	OnFinishedListener listener;

	private static GuideView instance;

	/**
	 * Keeps the Context from the first call; later Context arguments are ignored.
	 */
	public static synchronized GuideView getInstance(Context ctx) {
		if (instance == null) {
			instance = new GuideView(ctx);
		}
		return instance;
	}

	private GuideView(Context context) {
		this.context = context;
		dataSource = GuideDataSource.getInstance(context);
		fallbackDescription = context.getResources().getString(StringRes.download_title);
	}

	public final View getRootView() {
		// The views are created before the worker starts, because GuideHandler writes to them as
		// soon as messages arrive.
		if (rootView == null) {
			rootView = (RelativeLayout)LayoutInflater.from(context).inflate(LayoutRes.guide_icon_view, null);
			iconView = (ImageView)rootView.findViewById(IdRes.guide_icon);
			descView = (TextView)rootView.findViewById(IdRes.guide_desc);
			titleView = (TextView)rootView.findViewById(IdRes.guide_title);

			rootView.setOnClickListener(new ActionClickListener(this));
		}
		// A new loading thread starts on every call, even when the views already exist, so
		// repeated calls reload the data.
		new Thread(new GuideDataRunnable(this)).start();

		return rootView;
	}

	public final void setListener(OnFinishedListener l) {
		listener = l;
	}

	/**
	 * Field initializers run before the constructor body, so the handler already exists when the
	 * first worker thread can post to it.
	 */
	Handler handler = new GuideHandler(this);
}
