package app.imaging;

/**
 * A Sink that adds no members of its own.
 */
public final class NoOpSink implements Sink {
}
