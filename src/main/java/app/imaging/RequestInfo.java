package app.imaging;

/**
 * What an ad request says about the app that makes it.
 */
public final class RequestInfo {
    /**
     * RequestConverter fills this from Context.getPackageName.
     */
    public final String packageName;
    public final String contentUrl;

    public RequestInfo(String packageName, String contentUrl) {
        this.packageName = packageName;
        this.contentUrl = contentUrl;
    }
}
