/*
 * Carries a mute state for ListenerBase to dispatch; deliverTo casts each listener to
 * AdEventListener and passes the flag on.
 */
package app.imaging;

/**
 * Delivers onMuteChanged to an AdEventListener.
 */
public final class MuteEvent implements ListenerEvent {
    public final boolean muted;

    public MuteEvent(boolean muted) {
        this.muted = muted;
    }

    @Override
    public final void deliverTo(Object listener) {
        ((AdEventListener) listener).onMuteChanged(this.muted);
    }
}
