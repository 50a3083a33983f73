package app.imaging;

/**
 * Read access to a message or its builder.
 */
public interface MessageView {
}
