/*
 * Acts as a settings-list callback. When its item is tapped, it stores the tapping context and
 * shows a two-button dialog. The local button leads through WallpaperChooserClickListener to
 * startWallpaper, which asks the system for an image picker, and the neutral button goes to
 * WallPaperClickListener. Every method after onClick relies on the stored context, and
 * startWallpaper needs that context to be an Activity; getValue and updateStatus keep no state.
 */
package org.ralvoto.controller7.settings;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import cn.belrotor.ioslikeui.CommonSettingInfo;
import cn.belrotor.ioslikeui.CommonSettingInfo.SettingCallback;
import cn.belrotor.ioslikeui.IPhoneDialog.BuilderEx;

import mobi.ralvoto.launcher.plugin.controller7.R;

public class ChooseWallPapers implements SettingCallback {

	public static final String TAG = "SetWallPapers";

	Context context;

	// Suggests wallpaper dimensions in portrait orientation (short side as width)
	static void suggestWallpaperDimensions(ChooseWallPapers papers) {
		// Uses the instance's context, which stays null until onClick has run.
		WallpaperManager wallpaperManager = (WallpaperManager) papers.context
				.getSystemService(Context.WALLPAPER_SERVICE);
		Display display = ((WindowManager) papers.context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Width takes the shorter side and height the longer: a 1920 by 1080 landscape display
		// yields 1080 by 1920.
		boolean isPortrait = display.getWidth() < display.getHeight();
		int width = isPortrait ? display.getWidth() : display.getHeight();
		int height = isPortrait ? display.getHeight() : display.getWidth();
		try {
			wallpaperManager.suggestDesiredDimensions(width, height);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(Context context, CommonSettingInfo settingInfo,
			Object args) {
		this.context = context;
		startWallpaperChooser();
	}

	@Override
	public Object getValue(Context context, CommonSettingInfo settingInfo) {
		return null;
	}

	@Override
	public void updateStatus(Context context, CommonSettingInfo settingInfo,
			Object statusObj) {

	}

	public void startWallpaperChooser() {
		BuilderEx builder = new BuilderEx(context, 2);
		builder.setTitle(R.string.ecc7_choose_wallpaper);
		builder.setCancelable(true);

		// The dimension is read from resources in pixels and truncated to set the message height.
		float small = context.getResources().getDimension(
				R.dimen.iphone_dlg_promot_btn_size);
		builder.setMessageHeight((int) small);
		builder.setPositiveButton(R.string.local_wallpaper,
				new WallpaperChooserClickListener(this));

		builder.setNeutralButton(R.string.wallpaper_online_appname,
				new WallPaperClickListener(this));
		builder.show();
		BuilderEx.getCurrentDialog().setCanceledOnTouchOutside(true);
	}

	public void drawWorkspaceOnView(Canvas canvas, View workspacePreview) {
	}

	/**
	 * The picker's result arrives in the calling activity's onActivityResult under request code
	 * 1234.
	 */
	public void startWallpaper() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		Intent wrapperIntent = new Intent(Intent.ACTION_CHOOSER);
		wrapperIntent.putExtra(Intent.EXTRA_INTENT, intent);
		wrapperIntent.putExtra(Intent.EXTRA_TITLE, "选择壁纸");

		((Activity) context).startActivityForResult(wrapperIntent, 1234);
	}

}
