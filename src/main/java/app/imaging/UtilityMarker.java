package app.imaging;

/**
 * Marks a class of static helpers.
 */
public interface UtilityMarker {
}
