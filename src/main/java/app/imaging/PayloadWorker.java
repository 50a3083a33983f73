package app.imaging;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the payloads posted to a service host, in order, once prepared.
 */
public final class PayloadWorker {
    public boolean prepared;
    public final List<Payload> handled = new ArrayList<>();

    public void prepare() {
        this.prepared = true;
    }

    public void handle(Payload payload) {
        // Kept in arrival order; the list is never cleared here.
        this.handled.add(payload);
    }
}
