/*
 * Wraps a remote IBinder with a fixed interface descriptor and gives subclasses three ways to send
 * a call. newParcel starts each request with the descriptor token. The caller then writes its
 * arguments and passes the parcel to one of the transact helpers. Each helper recycles that data
 * parcel in a finally block, so the caller must not touch it afterwards.
 */
package wallet;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * This is a blocking call whose reply parcel the caller owns and must recycle after reading
     * it. If readException rethrows a RuntimeException sent by the remote side, the reply is freed
     * before the exception propagates.
     */
    protected final Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
        }
        catch (RuntimeException e) {
            reply.recycle();
            throw e;
        }
        finally {
            data.recycle();
        }
        return reply;
    }

    /**
     * Works like transactAndReadException but for calls with no return value, so the reply is
     * recycled here together with the data.
     */
    protected final void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
            return;
        }
        finally {
            data.recycle();
            reply.recycle();
        }
    }

    protected final void transactOneway(int code, Parcel data) throws RemoteException {
        try {
            // a one-way call has no reply parcel
            this.binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
            return;
        }
        finally {
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel newParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }
}
