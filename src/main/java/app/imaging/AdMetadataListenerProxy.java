/*
 * Binder proxy for the interface named in the constructor; onMetadataChanged sends transaction
 * code 1 with the parcel from obtainData and adds no arguments.
 */
package app.imaging;

import android.os.IBinder;

public final class AdMetadataListenerProxy extends RemoteProxy implements AdMetadataCallback {
    public AdMetadataListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    @Override
    public final void onMetadataChanged() {
        call(1, obtainData());
    }
}
