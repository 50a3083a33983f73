package app.imaging;

/**
 * Provides an instance, untyped.
 */
public interface InstanceProvider {
    /**
     * Untyped; callers cast the result to the type they expect.
     */
    Object provide();
}
