package app.imaging;

/**
 * Loads for a component.
 */
public interface Loader {
}
