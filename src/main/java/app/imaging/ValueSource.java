/*
 * Yields an untyped object on demand; callers cast the result.
 */
package app.imaging;

public interface ValueSource {
    Object get();
}
