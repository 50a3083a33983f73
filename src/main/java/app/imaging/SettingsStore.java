package app.imaging;

/**
 * The settings a context component is made with.
 */
public final class SettingsStore {
}
