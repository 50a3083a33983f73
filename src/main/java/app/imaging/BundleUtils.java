/*
 * Static helper that stores one string value under a key in a Bundle.
 */
package app.imaging;

import android.os.Bundle;

public final class BundleUtils {
    private BundleUtils() {
    }

    public static void putString(Bundle bundle, String key, String value) {
        bundle.putString(key, value);
    }
}
