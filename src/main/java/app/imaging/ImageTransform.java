package app.imaging;

/**
 * Changes a decoded image.
 */
public interface ImageTransform {
}
