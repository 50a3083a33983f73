/*
 * Wraps one ad event so a ListenerBase can dispatch it to each of its listeners.
 */
package app.imaging;

/**
 * Delivers onAdError to an AdEventListener.
 */
public final class AdFailedEvent implements ListenerEvent {
    public final com.google.android.gms.internal.ads.y event;

    public AdFailedEvent(com.google.android.gms.internal.ads.y event) {
        this.event = event;
    }

    /**
     * Casts the listener to AdEventListener, so any other listener type throws ClassCastException.
     */
    @Override
    public final void deliverTo(Object listener) {
        ((AdEventListener) listener).onAdError(this.event);
    }
}
