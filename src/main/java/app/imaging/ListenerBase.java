package app.imaging;

import java.util.Set;

/**
 * Holds a set of listeners and delivers each event to all of them.
 */
public abstract class ListenerBase {
    public final Set listeners;

    protected ListenerBase(Set listeners) {
        this.listeners = listeners;
    }

    protected final void dispatch(ListenerEvent event) {
        // The set is iterated as given; an event that throws stops delivery to the remaining
        // listeners.
        for (Object listener : this.listeners) {
            event.deliverTo(listener);
        }
    }
}
