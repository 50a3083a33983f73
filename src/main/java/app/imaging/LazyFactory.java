/*
 * Creates an object on demand through one untyped method.
 */
package app.imaging;

public interface LazyFactory {
    Object create();
}
