/*
 * Wraps one remote ad, created for an ad unit id, and passes load, show and response-info requests
 * on to it. The constructor builds the remote ad and a single callback relay. show puts the
 * caller's show callback on that relay, then hands the relay to the remote ad before showing, so
 * the callback is in place before any show event can arrive. Each remote call is skipped when the
 * remote ad is null, and a RemoteException is logged rather than thrown.
 */
package app.imaging;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class AdUnitLoader extends ShowableAd {
    public final Context appContext;
    public final String adUnitId;
    public final CallbackRelay callbacks;
    public final RemoteAd remoteAd;

    public AdUnitLoader(Context context, String adUnitId) {
        // Stores the application context, so this field never holds the Activity that was passed
        // in; loadAd converts requests with it.
        this.appContext = context.getApplicationContext();
        this.adUnitId = adUnitId;
        this.remoteAd = AdClients.get().createAd(context, adUnitId, new AdapterFactory());
        this.callbacks = new CallbackRelay();
    }

    @Override
    public final AdResponse getResponseInfo() {
        RemoteResponseInfo responseInfo = null;
        try {
            if (this.remoteAd != null) {
                responseInfo = this.remoteAd.getResponseInfo();
            }
        } catch (RemoteException e) {
            Logger.error("#007 Could not call remote method.", e);
        }
        // Runs even when the remote ad is null or the call failed, so AdResponse.from receives
        // null in those cases.
        return AdResponse.from(responseInfo);
    }
    @Override
    public final void show(Activity activity, ShowCallback callback) {
        // The callback is stored even when the remote ad is null and nothing is shown.
        this.callbacks.setShowCallback(callback);
        if (activity == null) {
            Logger.warn(
                    "The activity for show is null, will proceed with show using the "
                            + "context provided when loading the ad.");
        }
        try {
            if (this.remoteAd != null) {
                this.remoteAd.setCallback(this.callbacks);
                this.remoteAd.show(ObjectWrappers.wrap(activity));
            }
        } catch (RemoteException e) {
            Logger.error("#007 Could not call remote method.", e);
        }
    }

    public final void loadAd(AdRequestData adRequest, LoadCallback callback) {
        try {
            if (this.remoteAd != null) {
                this.remoteAd.load(RequestConverter.INSTANCE.convert(this.appContext, adRequest),
                        new LoadCallbackRelay(callback, this));
            }
        } catch (RemoteException e) {
            Logger.error("#007 Could not call remote method.", e);
        }
    }
}
