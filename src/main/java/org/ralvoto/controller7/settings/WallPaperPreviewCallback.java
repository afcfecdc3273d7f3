/*
 * Connects the gallery's preview hook to ChooseWallPapers, drawing the workspace into the canvas
 * and view the gallery supplies, reached through the listener that created it.
 */
package org.ralvoto.controller7.settings;

import android.graphics.Canvas;
import android.view.View;

import mobi.ralvoto.wallpaper.IShowPreview;

final class WallPaperPreviewCallback implements IShowPreview {
	final WallPaperClickListener clickListener;

	WallPaperPreviewCallback(WallPaperClickListener wallPaperClickListener) {
		super();
		this.clickListener = wallPaperClickListener;
	}

	@Override
	public final void showPreview(Canvas canvas, View view) {
		this.clickListener.wallPapers.drawWorkspaceOnView(canvas, view);
	}
}
