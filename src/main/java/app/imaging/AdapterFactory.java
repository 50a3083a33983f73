package app.imaging;

/**
 * Makes mediation adapters for the ad service.
 */
public final class AdapterFactory {
}
