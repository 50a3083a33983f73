package app.imaging;

/**
 * Marks a synthetic constructor; never instantiated, always passed as null.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
