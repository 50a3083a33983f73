package app.imaging;

import android.content.Context;

import com.google.android.gms.internal.ads.n2;

/**
 * Turns an app's ad request into the request message the ad service takes.
 */
public final class RequestConverter {
    public static final RequestConverter INSTANCE = new RequestConverter();

    public n2 convert(Context context, AdRequestData request) {
        // Only the app's package name and the request's content url reach the service's message.
        return (n2) new ProtoRequestBuilder()
                .setRequestInfo(new RequestInfo(context.getPackageName(), request.contentUrl))
                .instance;
    }
}
