/*
 * Wraps one ad event so a ListenerBase can dispatch it to each of its listeners.
 */
package app.imaging;

/**
 * Delivers onAdLoaded to an AdEventListener.
 */
public final class AdMetadataEvent implements ListenerEvent {
    public final com.google.android.gms.internal.ads.y event;

    public AdMetadataEvent(com.google.android.gms.internal.ads.y event) {
        this.event = event;
    }

    /**
     * Casts the listener to AdEventListener, so any other listener type throws ClassCastException.
     */
    @Override
    public final void deliverTo(Object listener) {
        ((AdEventListener) listener).onAdLoaded(this.event);
    }
}
