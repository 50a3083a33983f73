/*
 * Ad callbacks; AdClickedEvent, AdFailedEvent, AdMetadataEvent and MuteEvent each call one of
 * these from deliverTo.
 */
package app.imaging;

import com.google.android.gms.internal.ads.y;

public interface AdEventListener {
    void onAdLoaded(y event);

    void onMuteChanged(boolean muted);

    void onComplete();

    void onAdError(y event);

    void onVolumeChanged(boolean volume);

    void onAdClicked(y event);
}
