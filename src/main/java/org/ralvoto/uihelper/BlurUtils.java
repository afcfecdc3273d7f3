/*
 * Keeps one blurred bitmap and one average colour in static fields, guarded by the class lock.
 * blur reads the source's pixels and averages them into a grid an eighth of the target size. It
 * then runs a horizontal and a vertical box blur over each colour channel and stretches the grid
 * back to the target with bilinear interpolation. The listener is posted to the main thread after
 * the result is stored, so it can read getBlurBitmap at once.
 */
package org.ralvoto.uihelper;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

/**
 * Blurs a picture off the main thread and keeps the result, with its average colour, until reset.
 */
public final class BlurUtils {

	/** The picture is shrunk by this factor, blurred, then stretched back. */
	private static final int SHRINK = 8;
	private static final int RADIUS = 2;

	private static Bitmap blurBitmap;
	/**
	 * Gray until the first blur finishes; reset leaves the colour as it was.
	 */
	private static int blurColor = Color.GRAY;
	private static boolean blurred = false;

	public static synchronized void reset() {
		blurred = false;
		blurBitmap = null;
	}

	public static synchronized boolean isBlurred() {
		return blurred;
	}

	public static synchronized Bitmap getBlurBitmap() {
		return blurBitmap;
	}

	public static synchronized int getBlurColor() {
		return blurColor;
	}

	/**
	 * Makes a blurred copy of the bitmap at width by height, then calls the listener on the main
	 * thread.
	 */
	public static void blur(final Bitmap bitmap, final int width, final int height, final BlurListener listener) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The work runs outside the lock and only the store is locked, so readers never
				// wait on a blur; of two blurs at once, the one that finishes last stays.
				Bitmap result = blurCopy(bitmap, width, height);
				synchronized (BlurUtils.class) {
					blurBitmap = result;
					blurred = true;
				}
				if (listener != null) {
					main.post(new Runnable() {
						@Override
						public void run() {
							listener.onBlurFinished();
						}
					});
				}
			}
		}).start();
	}

	private static Bitmap blurCopy(Bitmap bitmap, int width, int height) {
		int sw = bitmap.getWidth();
		int sh = bitmap.getHeight();
		// The whole source is read at once: a 1080 by 1920 source takes about 8 MB of ints.
		int[] src = new int[sw * sh];
		bitmap.getPixels(src, 0, sw, 0, 0, sw, sh);

		// shrink: each small pixel is the mean of the source pixels it covers
		int dw = Math.max(1, width / SHRINK);
		// Each side shrinks by SHRINK, to at least 1: 1080 by 1920 gives 135 by 240.
		int dh = Math.max(1, height / SHRINK);
		int[][] small = new int[3][dw * dh];
		long r = 0, g = 0, b = 0;
		for (int y = 0; y < dh; y++) {
			// Each small row covers source rows from y*sh/dh up to (y+1)*sh/dh, at least one: with
			// sh 1920 and dh 240 that is 8 rows, and a source shorter than the grid repeats rows.
			int y0 = y * sh / dh, y1 = Math.max(y0 + 1, (y + 1) * sh / dh);
			for (int x = 0; x < dw; x++) {
				int x0 = x * sw / dw, x1 = Math.max(x0 + 1, (x + 1) * sw / dw);
				// An int sum holds about 8 million pixels of 255 before it overflows.
				int[] sum = new int[3];
				for (int sy = y0; sy < y1; sy++) {
					for (int sx = x0; sx < x1; sx++) {
						int c = src[sy * sw + sx];
						sum[0] += Color.red(c);
						sum[1] += Color.green(c);
						sum[2] += Color.blue(c);
					}
				}
				// n is at least 1, because both spans cover at least one pixel.
				int n = (y1 - y0) * (x1 - x0);
				for (int k = 0; k < 3; k++) {
					small[k][y * dw + x] = sum[k] / n;
				}
				// The average colour is the mean of the small pixels before the blur, so each
				// block weighs the same even where blocks differ in size.
				r += small[0][y * dw + x];
				g += small[1][y * dw + x];
				b += small[2][y * dw + x];
			}
		}
		int count = dw * dh;
		synchronized (BlurUtils.class) {
			// The colour is stored here, before the bitmap, so a reader in between sees the new
			// colour with the old bitmap.
			blurColor = Color.rgb((int) (r / count), (int) (g / count), (int) (b / count));
		}

		// The first pass runs along rows (values 1 apart, rows dw apart), the second along columns
		// (values dw apart, columns 1 apart); each averages up to five values.
		for (int k = 0; k < 3; k++) {
			small[k] = boxBlur(small[k], dw, dh, 1, dw);
			small[k] = boxBlur(small[k], dh, dw, dw, 1);
		}

		// stretch back, interpolating between the small pixels
		int[] out = new int[width * height];
		for (int y = 0; y < height; y++) {
			// Maps the pixel centre back onto the grid: with height 1920 and dh 240, y 0 gives
			// -0.4375 and is clamped to 0, while y 100 gives 12.0625, so rows 12 and 13 are mixed
			// with weight 0.0625.
			float fy = Math.max(0f, (y + 0.5f) * dh / height - 0.5f);
			// Both rows are clamped to the last grid row, so the bottom edge repeats that row
			// instead of reading past the array.
			int y0 = Math.min((int) fy, dh - 1), y1 = Math.min(y0 + 1, dh - 1);
			float ty = fy - y0;
			for (int x = 0; x < width; x++) {
				float fx = Math.max(0f, (x + 0.5f) * dw / width - 0.5f);
				int x0 = Math.min((int) fx, dw - 1), x1 = Math.min(x0 + 1, dw - 1);
				float tx = fx - x0;
				int[] c = new int[3];
				for (int k = 0; k < 3; k++) {
					float top = small[k][y0 * dw + x0] * (1 - tx) + small[k][y0 * dw + x1] * tx;
					float bottom = small[k][y1 * dw + x0] * (1 - tx) + small[k][y1 * dw + x1] * tx;
					// The cast truncates, so each channel rounds down.
					c[k] = (int) (top * (1 - ty) + bottom * ty);
				}
				// Color.rgb makes every output pixel opaque, so the source's alpha is lost.
				out[y * width + x] = Color.rgb(c[0], c[1], c[2]);
			}
		}
		return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
	}

	/**
	 * Averages each value with its RADIUS neighbours along lines of the given length; lines lie
	 * lineStep apart and their values step apart.
	 */
	private static int[] boxBlur(int[] in, int length, int lines, int step, int lineStep) {
		// The output is a new array, so every value is averaged from values not yet blurred.
		int[] out = new int[in.length];
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			for (int i = 0; i < length; i++) {
				int sum = 0, n = 0;
				// The window is cut at the line's ends and n counts what is left: with length 5, i
				// 0 averages indices 0 to 2.
				for (int j = Math.max(0, i - RADIUS); j <= Math.min(length - 1, i + RADIUS); j++) {
					sum += in[base + j * step];
					n++;
				}
				out[base + i * step] = sum / n;
			}
		}
		return out;
	}
}
