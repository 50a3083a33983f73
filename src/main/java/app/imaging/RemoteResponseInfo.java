package app.imaging;

/**
 * The ad service's description of the response an ad came in.
 */
public final class RemoteResponseInfo {
    /**
     * Set once, as the ad service reported it.
     */
    public final String responseId;

    public RemoteResponseInfo(String responseId) {
        this.responseId = responseId;
    }
}
