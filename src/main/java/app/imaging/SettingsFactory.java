package app.imaging;

/**
 * Makes the settings helper for the store its provider gives.
 */
public final class SettingsFactory implements Provider {
    public final Provider settingsProvider;

    public SettingsFactory(Provider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static SettingsHelper create(SettingsStore settings) {
        return new SettingsHelper(settings);
    }

    @Override
    public final Object get() {
        // Fetches the store from the provider and builds a new helper on every call.
        return create((SettingsStore) this.settingsProvider.get());
    }
}
