/*
 * Static helper that logs an error message under a given tag.
 */
package app.imaging;

import android.util.Log;

public final class AppLog {
    private AppLog() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
