// Stand-in for the remote ad service that the ads SDK reaches in another process. It serves no
// real ads: an ad it creates loads at once, shows at once once loaded, and reports a response
// info of its own.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.RemoteException;

import app.imaging.AdapterFactory;
import app.imaging.CallbackRelay;
import app.imaging.LoadCallbackRelay;
import app.imaging.RemoteAd;
import app.imaging.RemoteResponseInfo;

import com.google.android.gms.internal.ads.n2;

public final class LocalAdService {

    public RemoteAd createAd(Context context, String adUnitId, AdapterFactory adapters) {
        return new LocalAd(adUnitId);
    }

    static final class LocalAd implements RemoteAd {
        final RemoteResponseInfo responseInfo;
        CallbackRelay callback;
        boolean loaded;

        LocalAd(String adUnitId) {
            this.responseInfo = new RemoteResponseInfo(adUnitId + "/" + System.nanoTime());
        }

        @Override
        public void load(n2 request, LoadCallbackRelay relay) {
            this.loaded = true;
            relay.onAdLoaded();
        }

        @Override
        public void setCallback(CallbackRelay callback) {
            this.callback = callback;
        }

        @Override
        public void show(Object wrappedActivity) throws RemoteException {
            if (!this.loaded) {
                throw new RemoteException("The ad has not loaded");
            }
            if (this.callback != null) {
                this.callback.onAdShowed();
            }
        }

        @Override
        public RemoteResponseInfo getResponseInfo() {
            return this.responseInfo;
        }
    }
}
