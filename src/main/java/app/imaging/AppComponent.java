package app.imaging;

/**
 * The application-wide component that context components and loaders are bound to.
 */
public final class AppComponent {
}
