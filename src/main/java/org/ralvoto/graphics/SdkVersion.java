package org.ralvoto.graphics;

import android.os.Build;

public final class SdkVersion {
    /**
     * Checks the current version
     *
     * @return true if the SDK is Honeycomb or later
     */
    public static boolean isHoneycombOrLater() {
        // True on Honeycomb itself as well as every later API level.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
