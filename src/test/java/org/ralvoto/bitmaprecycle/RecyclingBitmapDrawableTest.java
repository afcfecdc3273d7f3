/*
 * Tests that RecyclingBitmapDrawable hands its bitmap to SoftBitmapPool only after every
 * setDisplayed(true) has been matched by a setDisplayed(false), and never when the drawable was
 * not shown. The pooled helper reads the pool's private static set by reflection and searches it
 * for a soft reference to the very same bitmap instance.
 */
package org.ralvoto.bitmaprecycle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.controller7.AppTestBase;
import org.ralvoto.graphics.SoftBitmapPool;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecyclingBitmapDrawableTest extends AppTestBase {

	static boolean pooled(Bitmap bitmap) throws Exception {
		Field field = SoftBitmapPool.class.getDeclaredField("pool");
		field.setAccessible(true);
		// The set may still be null if nothing has ever been pooled; in that case the method
		// answers false.
		Set pool = (Set) field.get(null);
		if (pool != null) {
			for (Object reference : pool) {
				// This is an identity check. A reference that has been cleared yields null, which
				// never matches.
				if (((SoftReference) reference).get() == bitmap) {
					return true;
				}
			}
		}
		return false;
	}

	static RecyclingBitmapDrawable drawable(Bitmap bitmap) {
		return new RecyclingBitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
	}

	/** A bitmap goes to the pool once its drawable is shown and no longer displayed. */
	@Test
	public void bitmapIsPooledOnceNoLongerDisplayed() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		RecyclingBitmapDrawable drawable = drawable(bitmap);
		// The drawable is shown twice, so the first hide leaves one display outstanding and the
		// bitmap stays out of the pool. Only the second hide releases it.
		drawable.setDisplayed(true);
		drawable.setDisplayed(true);
		drawable.setDisplayed(false);
		assertFalse(pooled(bitmap));
		drawable.setDisplayed(false);
		assertTrue(pooled(bitmap));
	}

	@Test
	public void neverShownBitmapIsKept() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		// Hiding a drawable that was never shown must not pool its bitmap.
		drawable(bitmap).setDisplayed(false);
		assertFalse(pooled(bitmap));
	}
}
