/*
 * Client side of a Binder interface: wraps a remote IBinder and sends numbered calls through
 * transact, returning the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements RemoteInterface, IInterface {
    public final IBinder remote;

    public RemoteProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Synchronous call with flags 0; the request parcel is always recycled here, and the caller
     * owns the returned reply and must recycle it.
     */
    public final Parcel transact(Parcel data, int methodId) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            this.remote.transact(methodId, data, parcel, 0);
            // Rethrows any exception the remote side wrote into the reply.
            parcel.readException();
            return parcel;
        } catch (RuntimeException e) {
            // On a runtime exception the reply is recycled before rethrowing.
            parcel.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
