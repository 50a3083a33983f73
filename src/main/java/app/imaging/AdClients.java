/*
 * Process-wide singleton that forwards ad creation to the one LocalAdService it owns; callers
 * reach it through get().
 */
package app.imaging;

import android.content.Context;

import com.google.android.gms.ads.internal.LocalAdService;

/**
 * Reaches the ad service, which creates the ads.
 */
public final class AdClients {
    private static final AdClients INSTANCE = new AdClients();

    public final LocalAdService service = new LocalAdService();

    public static AdClients get() {
        return INSTANCE;
    }

    /**
     * Passes the context, ad unit id and adapter factory to the service unchanged and returns its
     * RemoteAd.
     */
    public RemoteAd createAd(Context context, String adUnitId, AdapterFactory adapters) {
        return this.service.createAd(context, adUnitId, adapters);
    }
}
