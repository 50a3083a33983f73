package app.imaging;

/**
 * Writes request parameters into a Bundle.
 */
public interface BundleParamWriter {
    /**
     * The bundle is untyped; callers pass the Bundle the parameters go into.
     */
    void writeTo(Object bundle);
}
