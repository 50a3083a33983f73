package app.imaging;

/**
 * Where a loaded image goes.
 */
public interface ImageTarget {
}
