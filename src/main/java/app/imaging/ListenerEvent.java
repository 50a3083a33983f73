package app.imaging;

/**
 * One event, delivered to a listener.
 */
public interface ListenerEvent {
    /**
     * The implementations shown cast the listener, so a wrong type throws ClassCastException.
     */
    void deliverTo(Object listener);
}
