package app.imaging;

/**
 * The pool that a connection belongs to.
 */
public final class ConnectionPool {
}
