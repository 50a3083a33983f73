/*
 * Passes a provided value through, but turns null into a NullPointerException that names the
 * non-nullable rule.
 */
package app.imaging;

public final class ProviderChecks {
    private ProviderChecks() {
    }

    public static <T> T notNull(T instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }
}
