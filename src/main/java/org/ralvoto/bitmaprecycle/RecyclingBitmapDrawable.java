package org.ralvoto.bitmaprecycle;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.ralvoto.graphics.SdkVersion;
import org.ralvoto.graphics.SoftBitmapPool;

/**
 * Application-scope drawable whose bitmap is released for reuse once it is no longer displayed.
 */
public final class RecyclingBitmapDrawable extends BitmapDrawable {

    /**
     * Recycling waits while this is above zero.
     */
    private int pauseCount;

    /**
     * A count of the number of times the drawable is currently being
     * displayed.
     */
    private int displayCount;

    /**
     * Indicates whether the drawable has been displayed at least once.
     */
    private boolean cached;

    public RecyclingBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    /**
     * Updates the display count of this drawable and recycles its bitmap once
     * it is no longer in use.
     *
     * @param isDisplayed
     *            true if the drawable is now displayed, false if it was
     *            removed from display
     */
    public final void setDisplayed(boolean isDisplayed) {

        // Only the counter update is locked here; recycleIfUnused takes the same lock itself.
        synchronized (this) {
            if (isDisplayed) {
                ++displayCount;
                cached = true;
            } else {
                --displayCount;
            }
        }

        // Check to see if recycle() can be called
        recycleIfUnused();
    }

    /**
     * Once nothing uses this drawable any more, hands its bitmap to the pool
     * on Honeycomb and later, or recycles it on older versions.
     */
    private synchronized void recycleIfUnused() {
        // The cached flag keeps a drawable that was never shown from being released just because
        // its count starts at zero. The bitmap check skips bitmaps that are null or already
        // recycled.
        if (pauseCount <= 0 && displayCount <= 0 && cached && hasValidBitmap()) {
            if (SdkVersion.isHoneycombOrLater()) {
                SoftBitmapPool.addToPool(getBitmap());
            } else {
                getBitmap().recycle();
            }
        }
    }

    /**
     * Checks the state of the {@link Bitmap}
     *
     * @return true if the {@link Bitmap} is valid and can be further used
     */
    private synchronized boolean hasValidBitmap() {
        Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }
}
