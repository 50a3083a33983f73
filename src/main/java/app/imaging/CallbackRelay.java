package app.imaging;

/**
 * Relays the ad service's show events to the app's callback.
 */
public final class CallbackRelay {
    public ShowCallback showCallback;

    public void setShowCallback(ShowCallback callback) {
        this.showCallback = callback;
    }

    /**
     * Without a callback set, show events are dropped, not queued; setting one later does not
     * replay them.
     */
    public void onAdShowed() {
        if (this.showCallback != null) {
            this.showCallback.onAdShowed();
        }
    }

    public void onAdDismissed() {
        if (this.showCallback != null) {
            this.showCallback.onAdDismissed();
        }
    }
}
