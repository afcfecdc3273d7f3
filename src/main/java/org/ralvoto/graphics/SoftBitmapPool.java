package org.ralvoto.graphics;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashSet;

/**
 * Keeps released bitmaps only through soft references, so the collector can still reclaim them
 * under memory pressure.
 */
public final class SoftBitmapPool {

    // Soft references to bitmaps that were released for reuse
    private static HashSet pool;

    // Lock object guarding the pool
    private static final Object poolLock = new Object();

    public static void addToPool(Bitmap bitmap) {
        synchronized (poolLock) {
            // Only keep bitmaps on Honeycomb and later
            if (bitmap != null && SdkVersion.isHoneycombOrLater()) {
                // If no pool has been instantiated yet, create a pool
                if (pool == null) {
                    // Created lazily on the first add, while holding the lock.
                    pool = new HashSet();
                }

                // Each add wraps the bitmap in a new reference, so adding the same bitmap twice
                // stores two entries.
                pool.add(new SoftReference(bitmap));
            }
        }
    }
}
