/*
 * Routes a tap on the wallpaper dialog's local button to ChooseWallPapers.startWallpaper, which
 * opens the system image picker.
 */
package org.ralvoto.controller7.settings;

import android.view.View;

final class WallpaperChooserClickListener implements
	android.view.View.OnClickListener {
    
	final ChooseWallPapers wallpaperChooser;
    
    WallpaperChooserClickListener(ChooseWallPapers wallpaperChooser) {
    	this.wallpaperChooser = wallpaperChooser;
    }

    @Override
    public final void onClick(View view) {
    	wallpaperChooser.startWallpaper();
    }
}
