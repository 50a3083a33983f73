/*
 * Holds one BackgroundExecutor, made when the class loads and shared by every caller.
 */
package app.imaging;

public final class SharedExecutors {
    public static final BackgroundExecutor DEFAULT = new BackgroundExecutor();

    private SharedExecutors() {
    }
}
