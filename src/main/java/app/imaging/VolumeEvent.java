/*
 * Captures a boolean and, on delivery, casts the listener to AdEventListener and calls
 * onVolumeChanged with it; other listener types throw ClassCastException.
 */
package app.imaging;

/**
 * Delivers onVolumeChanged to an AdEventListener.
 */
public final class VolumeEvent implements ListenerEvent {
    public final boolean volume;

    public VolumeEvent(boolean volume) {
        this.volume = volume;
    }

    @Override
    public final void deliverTo(Object listener) {
        ((AdEventListener) listener).onVolumeChanged(this.volume);
    }
}
