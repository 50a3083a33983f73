/*
 * Fans ad events out to the listener set handed to the base class. Each callback wraps its
 * argument in an event object and passes it to the inherited dispatch; onComplete passes a lambda
 * instead.
 */
package app.imaging;

import java.util.Set;

public final class AdListenerDispatcher extends ListenerBase implements AdEventListener {
    public AdListenerDispatcher(Set set) {
        super(set);
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.internal.ads.y event) {
        dispatch(new AdMetadataEvent(event));
    }

    @Override
    public final void onMuteChanged(boolean muted) {
        dispatch(new MuteEvent(muted));
    }

    @Override
    public final void onComplete() {
        // No event object is built here: the lambda casts each listener to AdEventListener and
        // calls onComplete on it directly.
        dispatch(listener -> ((AdEventListener) listener).onComplete());
    }

    @Override
    public final void onAdError(com.google.android.gms.internal.ads.y event) {
        dispatch(new AdFailedEvent(event));
    }

    @Override
    public final void onVolumeChanged(boolean volume) {
        dispatch(new VolumeEvent(volume));
    }

    @Override
    public final void onAdClicked(com.google.android.gms.internal.ads.y event) {
        dispatch(new AdClickedEvent(event));
    }
}
