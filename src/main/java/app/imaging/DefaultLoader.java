package app.imaging;

/**
 * A loader bound to the app component and a context component.
 */
public final class DefaultLoader implements Loader {
    public final AppComponent appComponent;
    public final ContextComponent component;
    public final Object extra;

    /**
     * Stores all three as given; extra is untyped and may be any object, null included.
     */
    public DefaultLoader(AppComponent appComponent, ContextComponent component, Object extra) {
        this.appComponent = appComponent;
        this.component = component;
        this.extra = extra;
    }
}
