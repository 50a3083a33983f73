/*
 * Supplies an untyped object on demand; callers cast what get returns.
 */
package app.imaging;

public interface Provider {
    Object get();
}
