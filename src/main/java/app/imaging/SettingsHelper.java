package app.imaging;

/**
 * Reads a component's settings store.
 */
public final class SettingsHelper {
    /**
     * Kept as given, and the helper never replaces it.
     */
    public final SettingsStore settings;

    public SettingsHelper(SettingsStore settings) {
        this.settings = settings;
    }
}
