package app.imaging;

/**
 * The scope a script value is invoked in.
 */
public interface ScriptScope {
}
