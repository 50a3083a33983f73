package app.imaging;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls a remote interface over its binder.
 */
public abstract class RemoteProxy {
    public final IBinder remote;
    public final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * A parcel for a call's arguments, starting with the interface token.
     */
    protected final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // The token must come first, because the remote side checks it before reading any
        // argument.
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Sends the call and rethrows an exception that the remote side wrote into the reply.
     */
    protected final void call(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes a blocking two-way call, and readException rethrows an exception the
            // service reported.
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            // Both parcels are recycled here, so callers must not touch data after call.
            data.recycle();
            reply.recycle();
        }
    }
}
