package app.imaging;

/**
 * A callback that takes no arguments and returns nothing.
 */
public interface Callback {
    /**
     * Runs the implementer's action; nothing is passed in or returned.
     */
    public abstract void invoke();
}
