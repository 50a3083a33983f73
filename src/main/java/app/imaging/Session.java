package app.imaging;

/**
 * A component's session, bound to its settings.
 */
public final class Session {
    /**
     * Component and settings are set once and held by reference, not copied.
     */
    public final ContextComponent component;
    public final SettingsHelper settings;

    public Session(ContextComponent component, SettingsHelper settings) {
        this.component = component;
        this.settings = settings;
    }
}
