/*
 * Opens the online gallery activity when tapped. The intent carries the names of the custom
 * picture files, a refresh broadcast action and a crop size. The crop size is the short screen
 * side by the control-center height.
 */
package org.ralvoto.controller7.settings;

import android.content.Intent;
import android.view.View;

import mobi.ralvoto.wallpaper.OnlineGalleryActivity;

import org.ralvoto.controller7.ControllerApp;
import org.ralvoto.controller7.license.AppSettings;

final class WallPaperClickListener implements View.OnClickListener {
	final ChooseWallPapers wallPapers;

	WallPaperClickListener(ChooseWallPapers chooseWallPaper) {
		this.wallPapers = chooseWallPaper;
	}

	@Override
	public final void onClick(View v) {
		ChooseWallPapers.suggestWallpaperDimensions(this.wallPapers);
		// Registered statically before the activity starts, so the gallery draws its previews
		// through this listener's ChooseWallPapers.
		OnlineGalleryActivity.setIShowPreview(new WallPaperPreviewCallback(this));
		Intent intent = new Intent(this.wallPapers.context, OnlineGalleryActivity.class);
		intent.putExtra("online_wallpaper_tag_name", "V1OnlinePictures");
		intent.putExtra("custom_pic_name", "controller_wallpaper.png");
		intent.putExtra("refresh_action",
				"mobil.ralvoto.launcher.screenlocker.REFRESH_CUSTOM_WALLPAPER");
		intent.putExtra("custom_pic_temp_name", "controller_wallpaper-temp.png");
		intent.putExtra("cut_pic_by_custom", true);
		int cutWidth = AppSettings.getMinScreenSide(this.wallPapers.context);
		// The application context must be a ControllerApp, or this cast throws.
		int cutHeight = ((ControllerApp)(this.wallPapers.context.getApplicationContext())).getControllerCenterHeight();
		// A reported height of zero falls back to the long screen side, so on a 1080x1920 screen
		// the crop becomes 1080 by 1920.
		if (cutHeight == 0) {
			cutHeight = AppSettings.getMaxScreenSide(this.wallPapers.context);
		}
		intent.putExtra("custom_cut_pic_width", cutWidth);
		intent.putExtra("custom_cut_pic_height", cutHeight);
		this.wallPapers.context.startActivity(intent);
	}
}
