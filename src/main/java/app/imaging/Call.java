package app.imaging;

/**
 * A call made with a client; canceled once someone cancels it.
 */
public final class Call {
    public final OkHttpClient client;
    /**
     * Volatile so a cancel from another thread is seen by the thread running the call.
     */
    public volatile boolean canceled;

    public Call(OkHttpClient client) {
        this.client = client;
    }

    public boolean isCanceled() {
        return this.canceled;
    }

    public OkHttpClient client() {
        return this.client;
    }
}
