/*
 * One callback that receives the canvas and the view being drawn on.
 */
package mobi.ralvoto.wallpaper;

import android.graphics.Canvas;
import android.view.View;

/**
 * Draws over the gallery's preview of a wallpaper, for instance what will stand in front of it.
 */
public interface IShowPreview {
	void showPreview(Canvas canvas, View view);
}
