/*
 * Drives the wallpaper settings screen under Robolectric with native graphics, so bitmaps hold
 * real pixels and PNG files really encode and decode. Before each test the controller is switched
 * on, the custom wallpaper setting is enabled and a fresh WallPapersSettings activity is built, so
 * its list starts with the switch row at 0 and the choose row at 1. Choosing taps row 1 and then a
 * button of the dialog that opens. The result is read back from controller_wallpaper.png in the
 * app's files and from the middle pixel of the bitmap the ControllerWindow shows. The local test
 * serves its picture through the Pictures provider, whose static path must be set before the
 * picked uri is queried.
 */
package org.ralvoto.controller7.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import cn.belrotor.ioslikeui.IPhoneDialog;
import cn.belrotor.ioslikeui.IosLikeListContainer;

import java.io.File;
import java.io.FileOutputStream;

import mobi.ralvoto.launcher.plugin.controller7.R;
import mobi.ralvoto.wallpaper.OnlineGalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.controller7.AppTestBase;
import org.ralvoto.controller7.ControllerWindow;
import org.ralvoto.controller7.license.AppSettings;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallPapersSettingsTest extends AppTestBase {

	/**
	 * Rebuilt by customWallpaperOn before every test, so no state of the activity carries over
	 * from one test to the next.
	 */
	WallPapersSettings settings;

	@Before
	public void customWallpaperOn() {
		switchOnAgain();
		// Enabled before the activity is built, which is why the list starts with two rows; with
		// the setting off, switchHidesAndShowsTheChooseRow expects only one.
		AppSettings.setCustomWallpaperEnabled(app(), true);
		settings = Robolectric.buildActivity(WallPapersSettings.class).setup().get();
	}

	ListView rows() {
		ViewGroup column = (ViewGroup) settings.findViewById(R.id.mainContainer);
		// The first child of mainContainer is the list container; item clicks go to its ListView,
		// with position and id passed as the same number.
		return ((IosLikeListContainer) column.getChildAt(0)).getListView();
	}

	/** Taps the choose row, then the dialog's button: 0 local, 1 online. */
	void choose(int button) {
		rows().performItemClick(null, 1, 1);
		// getCurrentDialog is static, so this is the dialog the tap just opened; the index into
		// button_layout's children picks the button by its order.
		ViewGroup buttons = (ViewGroup) IPhoneDialog.BuilderEx.getCurrentDialog().findViewById(R.id.button_layout);
		buttons.getChildAt(button).performClick();
	}

	static int panelColour() {
		// The cast holds only while a bitmap wallpaper is shown; with the colour fallback,
		// getWallpaper gives a ColorDrawable and this line would throw ClassCastException.
		Bitmap shown = ((BitmapDrawable) ControllerWindow.getInstance(app()).getWallpaper()).getBitmap();
		// The middle pixel is read, so a cut margin does not change the result; for a 60 by 100
		// bitmap that is pixel (30, 50).
		return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
	}

	static File picture(int colour, int width, int height) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		// Each call makes a new temporary file, so two pictures in one test never overwrite each
		// other.
		File file = File.createTempFile("picture", ".png");
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so a later decode gives back exactly the colour written here.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/** Online: a gallery picture is saved at the panel's size and the panel shows it. */
	@Test
	public void onlinePictureBecomesThePanelWallpaper() throws Exception {
		choose(1);
		// The next started activity is taken off the shadow's queue, so it must be the gallery
		// that the online button opened.
		Intent gallery = shadowOf(settings).getNextStartedActivity();
		assertEquals(OnlineGalleryActivity.class.getName(), gallery.getComponent().getClassName());
		// Built with the started intent so the gallery sees whatever extras the settings put on
		// it.
		OnlineGalleryActivity activity = Robolectric.buildActivity(OnlineGalleryActivity.class, gallery).setup().get();
		GridView grid = (GridView) activity.findViewById(mobi.ralvoto.wallpaper.R.id.my_wallpapers_grid);
		// The grid fills asynchronously, so the test waits until the adapter exists and holds
		// three items before clicking one.
		await(() -> grid.getAdapter() != null && grid.getCount() == 3);
		grid.performItemClick(null, 1, 1);
		await(() -> activity.findViewById(mobi.ralvoto.wallpaper.R.id.menu_apply).isEnabled());
		activity.findViewById(mobi.ralvoto.wallpaper.R.id.menu_apply).performClick();
		idle();

		assertTrue(activity.isFinishing());
		Bitmap saved = BitmapFactory.decodeFile(app().getFileStreamPath("controller_wallpaper.png").getPath());
		// The saved file is sized to the panel, not to the picture: its width is the shorter
		// screen side and its height is getControllerCenterHeight.
		assertEquals(AppSettings.getMinScreenSide(app()), saved.getWidth());
		assertEquals(app().getControllerCenterHeight(), saved.getHeight());
		// OR-ing in 0xFF000000 forces full alpha, so only the red, green and blue channels are
		// compared, whatever alpha the shown bitmap has.
		assertEquals(Color.rgb(0xFF, 0x95, 0x00), panelColour() | 0xFF000000);
	}

	/** Local: the picked picture goes through the crop activity, or is saved at once. */
	@Test
	public void localPictureIsCroppedOrSavedAtOnce() throws Exception {
		// The static path must be set before any query, since query puts it in the _data column of
		// the one row it returns.
		Pictures.path = picture(Color.BLUE, 60, 100).getPath();
		Robolectric.buildContentProvider(Pictures.class).create("test.pictures");
		Uri uri = Uri.parse("content://test.pictures/1");

		choose(0);
		// The local button starts a chooser for a result; keeping its intent lets receiveResult
		// later hand a picked uri to the settings' onActivityResult with the matching request
		// code.
		Intent chooser = shadowOf(settings).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// No activity handles the crop action yet, so this first result must skip cropping: the
		// test expects the success toast and a blue panel at once.
		shadowOf(settings).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals(settings.getString(R.string.wallpaper_apply_success), ShadowToast.getTextOfLatestToast());
		assertEquals(Color.BLUE, panelColour() | 0xFF000000);

		ComponentName crop = new ComponentName("com.example.gallery", "com.example.gallery.Crop");
		shadowOf(settings.getPackageManager()).addActivityIfNotPresent(crop);
		IntentFilter filter = new IntentFilter("com.android.camera.action.CROP");
		filter.addDataType("image/*");
		shadowOf(settings.getPackageManager()).addIntentFilterForActivity(crop, filter);
		shadowOf(settings).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
		// This time the started intent must be the crop request, not a direct save.
		Intent cropping = shadowOf(settings).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", cropping.getAction());
		Bitmap cropped = BitmapFactory.decodeFile(picture(Color.GREEN, 60, 100).getPath());
		// The test plays the crop activity's part by writing a green PNG to
		// controller_wallpaper-temp.png; after an OK result the panel must show green, so that
		// file is what the settings apply.
		FileOutputStream out = new FileOutputStream(settings.getFileStreamPath("controller_wallpaper-temp.png"));
		cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(settings).receiveResult(cropping, Activity.RESULT_OK, new Intent());
		assertEquals(Color.GREEN, panelColour() | 0xFF000000);

		// A crop result other than OK, here RESULT_FIRST_USER with no data, must give the failure
		// toast and leave the green wallpaper in place.
		shadowOf(settings).receiveResult(cropping, Activity.RESULT_FIRST_USER, null);
		assertEquals(settings.getString(R.string.wallpaper_apply_failure), ShadowToast.getTextOfLatestToast());
		assertEquals(Color.GREEN, panelColour() | 0xFF000000);
	}

	/** The media store's row of the picked picture, whose path is in the _data column, not the second. */
	public static class Pictures extends ContentProvider {
		/**
		 * Shared by every instance and set by the test before the provider is created; a null path
		 * would give a row whose _data is null.
		 */
		static String path;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The uri, projection, selection and order are all ignored: every query returns this
			// same single row, with the file path in the third column.
			MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_display_name", "_data"});
			cursor.addRow(new Object[] {1, "picture.png", path});
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			// Every uri is reported as image/png, whatever it names.
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The write operations do nothing: inserts give null, and delete and update report
			// zero rows.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** The switch hides and shows the choose row. */
	@Test
	public void switchHidesAndShowsTheChooseRow() {
		// Two rows while the custom wallpaper is on; each tap on the switch at position 0 flips
		// the setting, removing the choose row and then bringing it back.
		assertEquals(2, rows().getCount());
		rows().performItemClick(null, 0, 0);
		// Counts are checked only after idle(), so list updates the switch posts to the main
		// looper are included.
		idle();
		assertEquals(1, rows().getCount());
		rows().performItemClick(null, 0, 0);
		idle();
		assertEquals(2, rows().getCount());
	}

	/**
	 * A transparent margin of the saved picture is cut away, the same on both sides; a saved file
	 * that is no picture gives the default wallpaper.
	 */
	@Test
	public void transparentMarginIsCutAndAnUnreadableFileGivesTheDefault() throws Exception {
		// A 100 by 200 red picture whose left 20 columns are transparent, while its right side
		// stays fully red.
		Bitmap framed = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
		framed.eraseColor(Color.RED);
		for (int y = 0; y < 200; y++) {
			for (int x = 0; x < 20; x++) {
				framed.setPixel(x, y, Color.TRANSPARENT);
			}
		}
		FileOutputStream out = app().openFileOutput("controller_wallpaper.png", 0);
		framed.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// loadWallpaper decodes the file just written; the test expects a BitmapDrawable from it.
		Bitmap shown = ((BitmapDrawable) ControllerWindow.getInstance(app()).loadWallpaper()).getBitmap();
		// The width is 60, that is 100 - 20 - 20: the margin found on the left is also cut from
		// the right, while the full height of 200 is kept.
		assertEquals(60, shown.getWidth());
		assertEquals(200, shown.getHeight());

		out = app().openFileOutput("controller_wallpaper.png", 0);
		// Text bytes that no bitmap decoder can read.
		out.write("no picture".getBytes("UTF-8"));
		out.close();
		// After the refresh the window holds the colour fallback, so getWallpaper now gives a
		// ColorDrawable.
		ControllerWindow.getInstance(app()).refreshAll();
		ColorDrawable fallback = (ColorDrawable) ControllerWindow.getInstance(app()).getWallpaper();
		// Masking with 0xFFFFFF compares only the colour channels and ignores the alpha byte.
		assertEquals(app().getColor(R.color.controller_bg) & 0xFFFFFF, fallback.getColor() & 0xFFFFFF);
	}
}
