package app.imaging;

/**
 * A bound of a NamedRange.
 */
public final class Value {
}
