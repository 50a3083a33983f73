/*
 * Wraps a RemoteResponseInfo for the app.
 */
package app.imaging;

/**
 * The response info an app sees.
 */
public final class AdResponse {
    public final RemoteResponseInfo info;

    public AdResponse(RemoteResponseInfo info) {
        this.info = info;
    }

    /**
     * A null info gives null, not a wrapper, so callers must check the result.
     */
    public static AdResponse from(RemoteResponseInfo info) {
        return info == null ? null : new AdResponse(info);
    }
}
