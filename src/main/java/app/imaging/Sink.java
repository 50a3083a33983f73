package app.imaging;

/**
 * Receives bytes.
 */
public interface Sink {
}
