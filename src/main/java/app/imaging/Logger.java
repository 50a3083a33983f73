/*
 * Logs errors and warnings under one fixed tag.
 */
package app.imaging;

import android.util.Log;

public final class Logger {
    public static final String TAG = "Ads";

    private Logger() {
    }

    /**
     * Passing the throwable logs its stack trace as well.
     */
    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
