/*
 * Shows the wallpaper settings list and turns a picked image into the controller's wallpaper file.
 * The picked image is sampled down first. If no crop activity exists, it is written straight to
 * controller_wallpaper.png; otherwise it goes to a crop activity whose output lands in a temp
 * file. The crop result comes back as request 1235 and is copied over the final file. After each
 * write ControllerWindow redraws, and a receiver registered for the activity's lifetime rebuilds
 * the list on REFRESH_UI_WALLPAPER.
 */
package org.ralvoto.controller7.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.belrotor.ioslikeui.AbsSettingsActivity;
import cn.belrotor.ioslikeui.IosLikeListContainer;
import cn.belrotor.ioslikeui.SettingInfo;
import cn.belrotor.ioslikeui.SettingsController;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mobi.ralvoto.launcher.plugin.controller7.R;

import org.ralvoto.controller7.ControllerApp;
import org.ralvoto.controller7.ControllerWindow;
import org.ralvoto.controller7.license.AppSettings;

public class WallPapersSettings extends AbsSettingsActivity {

	/**
	 * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, or the
	 * receiver outlives the activity.
	 */
	RefreshUiReceiver refreshReceiver;

	/**
	 * Full, unfiltered item list from the wallpapersettings array; removeWallpaperItem filters a
	 * copy of it.
	 */
	List settingInfos;

	SettingsController settingsController;

	IosLikeListContainer listContainer;

	public static String FROME = "UnLockScreenSettings";

   	// onCreate method
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);		
	IntentFilter filter = new IntentFilter();
	filter.addAction("REFRESH_UI_WALLPAPER");
	refreshReceiver = new RefreshUiReceiver(this);
	registerReceiver(refreshReceiver, filter);
    }

    // onPause method
    @Override
    protected void onPause() {

    	super.onPause();		
    }

    // onActivityResult method
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    	// Only a successful result leads to a write. A cancel is silent, and any other failing
    	// code for the crop request shows the failure toast.
    	if (resultCode == RESULT_OK) {

    		// Request 1235 is the crop result: the cropped temp file is copied byte by byte into
    		// the final wallpaper file.
    		if (requestCode == 1235) {
    			try {
    				java.io.FileInputStream fis = openFileInput("controller_wallpaper-temp.png");
    				BufferedInputStream bis = new BufferedInputStream(fis);
    				java.io.FileOutputStream fos = openFileOutput("controller_wallpaper.png", Context.MODE_WORLD_READABLE);
    				BufferedOutputStream bos = new BufferedOutputStream(fos);
    				byte[] buffer = new byte[1024 * 5];
    				int count;
    				while ((count = bis.read(buffer)) != -1) {
    					bos.write(buffer, 0, count);
    				}
    				bos.flush();
    				bis.close();
    				bos.close();
    				fos.close();
    				fis.close();
    			} catch (IOException e) {
    				e.printStackTrace(); 
    				Toast.makeText(this, R.string.wallpaper_apply_failure, Toast.LENGTH_SHORT).show();
    				return;
    			}
    			refreshWallpaper();
    			Toast
    			.makeText(this, R.string.wallpaper_apply_success,Toast.LENGTH_SHORT)
    			.show();
    		} else {
    			// Any other request code is taken as an image pick, such as the 1234 request from
    			// ChooseWallPapers.startWallpaper, and the picked URI is queried for its file
    			// path.
    			Uri imgUri = data.getData();
    			Cursor cursor = getContentResolver().query(imgUri, null, null, null, null);
    			if (cursor != null) {
    				cursor.moveToFirst();
    				int width = AppSettings.getMinScreenSide(getApplicationContext());
    				int height = ((ControllerApp)getApplication()).getControllerCenterHeight();
    				// A controller height of 0 falls back to the longer screen side, so the crop
    				// target becomes short side by long side.
    				if (height == 0) {
    					height = AppSettings.getMaxScreenSide(getApplicationContext());
    				}
    				// a provider without the path column gives no file
    				int dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
    				String srcFilePath = dataColumn == -1 ? null : cursor.getString(dataColumn);
    				BitmapFactory.Options opts = new BitmapFactory.Options();
    				// The first decode reads only the image bounds, so outHeight is known before
    				// any pixels load.
    				opts.inJustDecodeBounds = true;
    				Bitmap src = BitmapFactory.decodeFile(srcFilePath, opts);
    				opts.inJustDecodeBounds = false;
    				// One sample step is taken per 320 pixels of height: 1280 gives 4, while
    				// images under 320 tall give 0, which is raised to 1 for full size.
    				int scale = (int) (opts.outHeight / (float) 320);
    				if (scale <= 0) {
    					scale = 1;
    				}
    				opts.inSampleSize = scale;
    				src = BitmapFactory.decodeFile(srcFilePath, opts); 
    				cropWallpaper(srcFilePath, src, width, height);
    				cursor.close();
    			}
    		}
    	} else if (resultCode != RESULT_CANCELED && requestCode == 1235) {
    		Toast.makeText(this, R.string.wallpaper_apply_failure,
    				Toast.LENGTH_SHORT).show();
    	}
    }

    /**
     * Tells the controller window singleton to redraw everything after the wallpaper file changes.
     */
    final void refreshWallpaper() {

    	ControllerWindow cw = ControllerWindow.getInstance(getApplicationContext());
    	cw.refreshAll();
    }

    private boolean cropWallpaper(String singleFilePath, Bitmap src, int width, int height) {
    	boolean result = false;
    	Intent rawIntent = new Intent("com.android.camera.action.CROP");
    	rawIntent.setType("image/*");
    	PackageManager pm = getPackageManager();
    	// Looks for any activity that answers the crop action; if there is none, the sampled
    	// bitmap is saved as it is.
    	List<ResolveInfo> list = pm.queryIntentActivities(rawIntent, 0);
    	if (list == null || list.size() == 0) {
    		try {
    			java.io.FileOutputStream fos = openFileOutput(
    			"controller_wallpaper.png", Context.MODE_WORLD_READABLE);
    			src.compress(Bitmap.CompressFormat.PNG, 100, fos);
    			fos.flush();
    			fos.close();
    			refreshWallpaper();
    			Toast.makeText(this,R.string.wallpaper_apply_success, Toast.LENGTH_SHORT).show();
    			result = true;
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	} else {
    		try {
    			// Creates the temp file first, so getFileStreamPath points at an existing file
    			// that the crop activity can write to.
    			java.io.FileOutputStream fos = openFileOutput("controller_wallpaper-temp.png", Context.MODE_WORLD_READABLE | Context.MODE_WORLD_WRITEABLE);
    			File file = getFileStreamPath("controller_wallpaper-temp.png");
    			if (fos != null) {
    				File singleFile = new File(singleFilePath);
    				fos.close();
    				rawIntent.setDataAndType(Uri.fromFile(singleFile), "image/*");
    				rawIntent.putExtra("outputX", width);
    				rawIntent.putExtra("outputY", height);
    				// The aspect ratio equals the output size, so the crop box keeps the target
    				// shape, for example 720 by 1280.
    				rawIntent.putExtra("aspectX", width);
    				rawIntent.putExtra("aspectY", height);
    				rawIntent.putExtra("crop", true);
    				rawIntent.putExtra("scale", true);
    				// With return-data false, the crop is written to EXTRA_OUTPUT rather than
    				// returned in the intent, and it comes back as request 1235.
    				rawIntent.putExtra("return-data", false);
    				rawIntent.putExtra("noFaceDetection", true);

    				mTempWallpaperUri = Uri.fromFile(file);
    				rawIntent.putExtra(MediaStore.EXTRA_OUTPUT, mTempWallpaperUri);
    				rawIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.name());

    				try {
    					startActivityForResult(rawIntent, 1235);
    					result = true;
    				} catch (Exception e) {
    					e.printStackTrace();
    				}
    			}
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    	// True only when a file was written directly or the crop activity was launched.
    	return result;
    }

    /*
     * Initiate method for Wallpaper settings
     */
    @Override
    protected final void initContent() {
	setTitle(R.string.ecc7_wallpapers);

	enableReturnButton(true);

	settingsController = SettingsController.getInstance(this,
		R.array.settings0, R.array.settings_end);
	listContainer = new IosLikeListContainer(this);

	settingInfos = settingsController
		.getSettingInfoList(R.array.wallpapersettings);
	// When custom wallpaper is off, the list is built without the wallpaper choice item.
	if (!AppSettings.isCustomWallpaperEnabled(getApplicationContext())) {
	    removeWallpaperItem();
	} else {
	    listContainer.genListView(settingInfos);
	}
	addView(listContainer);
    }

    private Uri mTempWallpaperUri;

    /**
     * Builds the list again from the array, filtered by the current custom-wallpaper setting, then
     * redraws the controller.
     */
    public static class RefreshUiReceiver extends BroadcastReceiver {
	final WallPapersSettings settings;

	public RefreshUiReceiver(WallPapersSettings settings) {
	    super();
	    this.settings = settings;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

	    settings.settingInfos = settings.settingsController
		    .getSettingInfoList(R.array.wallpapersettings);
	    if (!AppSettings.isCustomWallpaperEnabled(settings
		    .getApplicationContext())) {
		settings.removeWallpaperItem();
	    } else {
		settings.listContainer.genListView(settings.settingInfos);
	    }
	    settings.refreshWallpaper();
	}
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	unregisterReceiver(refreshReceiver);
    }

    /**
     * Filters a copy so that settingInfos keeps every item for later rebuilds; items whose id
     * equals the choose-wallpaper key string are dropped.
     */
    final void removeWallpaperItem() {

	List settingsInfoList = settingInfos;
	List _newList = new ArrayList();
	_newList.addAll(settingsInfoList);

	for (Iterator it = _newList.iterator(); it.hasNext();) {
	    boolean toRemove = false;
	    SettingInfo spi = (SettingInfo) it.next();
	    if (getResources().getString(
		    R.string.choose_controller_wallpapers_key).equals(spi.getId())) {
		toRemove = true;
	    }

	    if (toRemove) {
		it.remove();
	    }
	}
	listContainer.genListView(_newList);
    }
}
