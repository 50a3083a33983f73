package app.imaging;

/**
 * Tells the app's callback which ad has loaded.
 */
public final class LoadCallbackRelay {
    public final LoadCallback callback;
    public final ShowableAd ad;

    public LoadCallbackRelay(LoadCallback callback, ShowableAd ad) {
        this.callback = callback;
        this.ad = ad;
    }

    /**
     * Both fields are fixed at construction; a null callback throws here, not earlier.
     */
    public void onAdLoaded() {
        this.callback.onAdLoaded(this.ad);
    }
}
