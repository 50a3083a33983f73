package app.imaging;

/**
 * An app's ad request: the URL of the content the ad shows beside.
 */
public final class AdRequestData {
    /**
     * Kept as given; it may be null, since nothing here checks it.
     */
    public final String contentUrl;

    public AdRequestData(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
