/*
 * Fetches one picture, named by the intent's detail URL extra, on a new thread and shows it, or a
 * failure picture when the load returns null.
 */
package mobi.ralvoto.guide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import mobi.ralvoto.guide.util.GuideConstants;
import mobi.ralvoto.guide.util.ImageLoader;
import mobi.ralvoto.launcher.plugin.controller7.R;

/**
 * Shows the picture of a guide row.
 */
public class Detail_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_detail_view);
		final ImageView imageView = (ImageView) findViewById(R.id.iv_detail);
		final String url = getIntent().getStringExtra(GuideConstants.EXTRA_DETAIL_URL);
		// Views may be touched only on the main thread, so the result is posted back through this
		// handler.
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A missing extra gives a null URL, load then returns null, and the failure
				// picture shows.
				final Bitmap picture = ImageLoader.getInstance(Detail_Activity.this).load(url, true);
				main.post(new Runnable() {
					@Override
					public void run() {
						if (picture != null) {
							imageView.setImageBitmap(picture);
						} else {
							imageView.setImageResource(R.drawable.guide_failed_to_load);
						}
					}
				});
			}
		}).start();
	}
}
