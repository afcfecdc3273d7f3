/*
 * Checks the blur setting under Robolectric with native graphics, so bitmaps are real. The first
 * test turns blur on through the main settings list while a custom bitmap wallpaper is set. It
 * then checks the size and colour of the blur kept by BlurUtils and the colour of the drawn panel.
 * The second test turns blur on in preferences with no custom wallpaper and checks that the colour
 * wallpaper sets the blur colour.
 */
package org.ralvoto.controller7.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import cn.belrotor.ioslikeui.IosLikeListContainer;

import mobi.ralvoto.launcher.plugin.controller7.R;
import mobi.ralvoto.launcher.plugin.controller7.RalvotoController7;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.controller7.AppTestBase;
import org.ralvoto.controller7.license.AppSettings;
import org.ralvoto.uihelper.BlurUtils;
import org.ralvoto.uihelper.prefs.PrefsUtils;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurTest extends AppTestBase {

	/** The blur switch: the panel's wallpaper is blurred at screen size and drawn tinted. */
	@Test
	public void blurSwitchBlursTheWallpaperBehindThePanel() throws Exception {
		idle();
		// The full version and the custom wallpaper are turned on so the panel's wallpaper is the
		// 40 by 80 red picture written below, not the colour fallback.
		AppSettings.setFullVersion(app(), true);
		switchOnAgain();
		int red = Color.rgb(200, 40, 40);
		Bitmap wallpaper = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
		wallpaper.eraseColor(red);
		java.io.FileOutputStream out = app().openFileOutput("controller_wallpaper.png", 0);
		wallpaper.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		AppSettings.setCustomWallpaperEnabled(app(), true);

		RalvotoController7 settings = Robolectric.buildActivity(RalvotoController7.class).setup().get();
		ViewGroup column = (ViewGroup) settings.findViewById(R.id.mainContainer);
		((IosLikeListContainer) column.getChildAt(3)).getListView().performItemClick(null, 2, 2);
		// The tap at position 2 of the fourth list must have stored key_blur_effect as true.
		assertTrue(PrefsUtils.getBoolean(app(), "key_blur_effect", false));
		// Blurring finishes asynchronously, so the test waits for BlurUtils to report it before
		// reading the results.
		await(BlurUtils::isBlurred);
		idle();
		// The blur bitmap is screen sized, shorter side by longer side, not 40 by 80 like the
		// wallpaper; a uniform red wallpaper blurs to exactly that red.
		assertEquals(AppSettings.getMinScreenSide(app()), BlurUtils.getBlurBitmap().getWidth());
		assertEquals(AppSettings.getMaxScreenSide(app()), BlurUtils.getBlurBitmap().getHeight());
		assertEquals(red, BlurUtils.getBlurColor());

		PushView panel = panel();
		// The panel is measured and laid out by hand at 200 by 300 so that draw has a size to
		// fill.
		panel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		panel.layout(0, 0, 200, 300);
		Bitmap shown = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
		panel.draw(new Canvas(shown));
		// A pixel near the corner must match the red within 2 per channel, allowing for the tint;
		// blue is not compared.
		int pixel = shown.getPixel(2, 2);
		assertEquals(Color.red(red), Color.red(pixel), 2);
		assertEquals(Color.green(red), Color.green(pixel), 2);
	}

	/** A wallpaper that is not a bitmap, the free version's controller colour, is blurred in that colour. */
	@Test
	public void colourWallpaperIsBlurredInItsColour() throws Exception {
		idle();
		// Blur is turned on in preferences before the controller starts, with no custom wallpaper,
		// so the wallpaper is the controller_bg colour.
		PrefsUtils.putBoolean(app(), "key_blur_effect", true);
		switchOnAgain();
		await(BlurUtils::isBlurred);
		int colour = app().getColor(R.color.controller_bg);
		assertEquals(Color.red(colour), Color.red(BlurUtils.getBlurColor()), 2);
		assertEquals(Color.blue(colour), Color.blue(BlurUtils.getBlurColor()), 2);
	}
}
