package app.imaging;

/**
 * Options handed along when a request is built.
 */
public interface BuilderAccess {
}
