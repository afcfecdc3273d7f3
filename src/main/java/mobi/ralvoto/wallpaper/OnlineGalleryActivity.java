/*
 * Shows a grid of wallpaper thumbnails read from a JSON list on the content server, then a preview
 * screen for the tapped one, and saves it as a PNG in the app's files. Each network load runs on
 * its own thread and hands its results to the main thread through main. Only the main thread
 * touches the views and the urls and thumbs lists. The intent extras read in onCreate fix the file
 * names, the refresh broadcast and the optional crop size. The static preview hook is shared by
 * every PreviewView.
 */
package mobi.ralvoto.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import mobi.ralvoto.guide.util.GuideUtils;
import mobi.ralvoto.guide.util.ImageLoader;

/**
 * The online wallpaper gallery: lists the gallery server's pictures of a tag, previews the one
 * tapped and applies it under the name the caller gives.
 */
public class OnlineGalleryActivity extends Activity {

	/**
	 * Static, so one hook serves every gallery and stays set after the activity is gone;
	 * PreviewView reads it on each draw.
	 */
	private static IShowPreview showPreview;

	String customPicName;
	String tempPicName;
	String refreshAction;
	/**
	 * Cropping happens only when this is true and both sizes are above zero; the sizes are 0 when
	 * their extras are absent.
	 */
	boolean cutPic;
	int cutWidth;
	int cutHeight;
	/**
	 * urls and thumbs run in step: grid position i is url i and thumbnail i, both filled only on
	 * the main thread.
	 */
	final List<String> urls = new ArrayList<String>();
	final List<Bitmap> thumbs = new ArrayList<Bitmap>();
	final Handler main = new Handler(Looper.getMainLooper());

	public static void setIShowPreview(IShowPreview preview) {
		showPreview = preview;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		customPicName = intent.getStringExtra("custom_pic_name");
		tempPicName = intent.getStringExtra("custom_pic_temp_name");
		refreshAction = intent.getStringExtra("refresh_action");
		cutPic = intent.getBooleanExtra("cut_pic_by_custom", false);
		cutWidth = intent.getIntExtra("custom_cut_pic_width", 0);
		cutHeight = intent.getIntExtra("custom_cut_pic_height", 0);
		setContentView(R.layout.layout_main);
		// The list's address is the server URL, then gallery/, the tag extra and .json; with no
		// tag extra, Java's string joining makes the name null.json.
		loadGallery(getString(mobi.ralvoto.launcher.plugin.controller7.R.string.content_server_url) + "gallery/"
				+ intent.getStringExtra("online_wallpaper_tag_name") + ".json");
	}

	private void loadGallery(final String listUrl) {
		final GridView grid = (GridView) findViewById(R.id.my_wallpapers_grid);
		final TextView status = (TextView) findViewById(R.id.my_wallpapers_text);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<String> found = new ArrayList<String>();
				final List<Bitmap> foundThumbs = new ArrayList<Bitmap>();
				try {
					// A failed fetch, a parse error or a missing key stops the loop but keeps the
					// entries read so far, so the grid may show part of the list.
					JSONArray pictures = new JSONArray(new String(GuideUtils.fetch(listUrl), "UTF-8"));
					for (int i = 0; i < pictures.length(); i++) {
						found.add(pictures.getJSONObject(i).getString("url"));
						// Each thumbnail is loaded here in turn, so the grid appears only after
						// the last one.
						foundThumbs.add(ImageLoader.getInstance(OnlineGalleryActivity.this)
								.load(pictures.getJSONObject(i).getString("thumb"), true));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// One post hands over everything, because the views and the two shared lists are
				// touched only on the main thread.
				main.post(new Runnable() {
					@Override
					public void run() {
						urls.addAll(found);
						thumbs.addAll(foundThumbs);
						// The status text shows only when no entry was read, whether the list was
						// empty or failed.
						status.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
						grid.setAdapter(new ThumbAdapter());
						grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								preview(urls.get(position));
							}
						});
					}
				});
			}
		}).start();
	}

	final void preview(final String url) {
		// The grid is swapped for the preview layout in the same activity, so back leaves the
		// activity instead of returning to the grid.
		setContentView(R.layout.layout_preview);
		final ImageView image = (ImageView) findViewById(R.id.image);
		final View apply = findViewById(R.id.menu_apply);
		// Apply stays disabled until the picture arrives, so apply never gets a null picture.
		apply.setEnabled(false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap picture = ImageLoader.getInstance(OnlineGalleryActivity.this).load(url, false);
				main.post(new Runnable() {
					@Override
					public void run() {
						if (picture == null) {
							// After a failed load the apply button stays disabled; nothing here
							// retries.
							Toast.makeText(OnlineGalleryActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
							return;
						}
						image.setImageBitmap(picture);
						apply.setEnabled(true);
						apply.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								apply(picture);
							}
						});
					}
				});
			}
		}).start();
	}

	/**
	 * Writes the picture, cut to the given size when asked, through the temp name to the given
	 * name in the app's files, then sends the refresh broadcast and closes.
	 */
	final void apply(Bitmap picture) {
		boolean saved = false;
		try {
			// Otherwise the picture is written at the size it was loaded.
			Bitmap out = cutPic && cutWidth > 0 && cutHeight > 0 ? cut(picture, cutWidth, cutHeight) : picture;
			// The PNG goes under the temp name first and is renamed afterwards, so a write that
			// fails part way never lands under the final name.
			FileOutputStream fos = openFileOutput(tempPicName, Context.MODE_WORLD_READABLE);
			// The quality 100 makes no difference for PNG, which is lossless.
			out.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
			// saved is true only when the rename succeeds; a failed rename or any exception leads
			// to the failure toast, and the activity stays open.
			saved = getFileStreamPath(tempPicName).renameTo(getFileStreamPath(customPicName));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (saved) {
			// The refresh broadcast goes out only after the file holds the new picture.
			sendBroadcast(new Intent(refreshAction));
			Toast.makeText(this, R.string.wallpaper_apply_success, Toast.LENGTH_SHORT).show();
			finish();
		} else {
			Toast.makeText(this, R.string.wallpaper_apply_failure, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Scales the picture to cover width by height, then cuts away what stands over at the sides.
	 */
	static Bitmap cut(Bitmap picture, int width, int height) {
		// The larger ratio makes both sides reach at least the target. For example, 1000 by 500
		// cut to 300 by 300 gives ratios 0.3 and 0.6, so scale 0.6 and 600 by 300, and 150 pixels
		// are cut from each side.
		float scale = Math.max(width / (float) picture.getWidth(), height / (float) picture.getHeight());
		// The max keeps rounding from leaving a side short of the target, which would make
		// createBitmap's rectangle run past the scaled picture.
		int scaledWidth = Math.max(width, Math.round(picture.getWidth() * scale));
		int scaledHeight = Math.max(height, Math.round(picture.getHeight() * scale));
		Bitmap scaled = Bitmap.createScaledBitmap(picture, scaledWidth, scaledHeight, true);
		// The offsets are half the overhang, rounded down, so an odd leftover pixel comes off the
		// right or bottom edge.
		return Bitmap.createBitmap(scaled, (scaledWidth - width) / 2, (scaledHeight - height) / 2, width, height);
	}

	/**
	 * Serves the two shared lists to the grid; it is set only after both are filled, and getView
	 * makes a new ImageView each time, with no reuse of convertView.
	 */
	private final class ThumbAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public Object getItem(int position) {
			return urls.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the item id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView view = new ImageView(OnlineGalleryActivity.this);
			view.setAdjustViewBounds(true);
			view.setImageBitmap(thumbs.get(position));
			return view;
		}
	}

	/**
	 * The preview picture, with what the preview hook draws over it.
	 */
	public static class PreviewView extends ImageView {

		/**
		 * Only the constructor with attributes exists, so the view can be inflated from layout XML
		 * but not built with a context alone.
		 */
		public PreviewView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// Until setIShowPreview is called, the picture is drawn alone.
			if (showPreview != null) {
				showPreview.showPreview(canvas, this);
			}
		}
	}
}
