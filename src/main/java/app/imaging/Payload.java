package app.imaging;

/**
 * Work handed to a service host's worker.
 */
public final class Payload {
    public final Object data;

    /**
     * Data is untyped and kept as given, null included.
     */
    public Payload(Object data) {
        this.data = data;
    }
}
