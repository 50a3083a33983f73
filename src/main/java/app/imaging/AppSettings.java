package app.imaging;

/**
 * The app's settings, as a ConfigHolder holds them.
 */
public final class AppSettings {
}
