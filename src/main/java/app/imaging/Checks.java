/*
 * Argument checks that return their input when it passes and throw otherwise.
 */
package app.imaging;

import android.text.TextUtils;

public final class Checks {
    private Checks() {
    }

    public static <T> T notNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /**
     * A null value throws IllegalArgumentException here, not NullPointerException as it does in
     * notNull.
     */
    public static String notEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
