package app.imaging;

/**
 * Makes a session from the component and the settings helper its providers give.
 */
public final class DelegatingProvider implements Provider {
    public final Provider componentProvider;
    public final Provider settingsProvider;

    public DelegatingProvider(Provider componentProvider, Provider settingsProvider) {
        this.componentProvider = componentProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Each get asks both providers again and makes a new Session; wrap in DoubleCheckFactory
        // to share one. The casts throw if a provider gives the wrong type.
        return new Session((ContextComponent) this.componentProvider.get(),
                (SettingsHelper) this.settingsProvider.get());
    }
}
