/*
 * Every call can throw RemoteException, so each step of loading, showing or querying the ad must
 * handle a remote failure.
 */
package app.imaging;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.n2;

/**
 * An ad held by the ad service.
 */
public interface RemoteAd {
    void load(n2 request, LoadCallbackRelay relay) throws RemoteException;

    void setCallback(CallbackRelay callback) throws RemoteException;

    void show(Object wrappedActivity) throws RemoteException;

    RemoteResponseInfo getResponseInfo() throws RemoteException;
}
