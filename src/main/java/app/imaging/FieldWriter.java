package app.imaging;

/**
 * Receives the fields a schema writes.
 */
public interface FieldWriter {
}
