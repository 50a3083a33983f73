/*
 * Told which ShowableAd has loaded; LoadCallbackRelay calls it with its ad.
 */
package app.imaging;

public interface LoadCallback {
    void onAdLoaded(ShowableAd ad);
}
