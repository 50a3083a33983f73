/*
 * Static null guards that throw NullPointerException, plus a null-safe equality test.
 */
package app.imaging;

/**
 * Null checks and null-safe equality used by the connection and segment code.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /**
     * The message names the parameter, so the failing argument can be identified.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal; otherwise the first value's equals decides, and that includes a
        // null second value.
        return first == null ? second == null : first.equals(second);
    }
}
