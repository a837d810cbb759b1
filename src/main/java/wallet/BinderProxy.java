package wallet;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for the client proxies. Every request parcel starts with this proxy's interface token and
 * is recycled here after sending.
 */
public class BinderProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected BinderProxy(IBinder iBinder, String string) {
        this.binder = iBinder;
        this.descriptor = string;
    }

    /**
     * The caller owns the returned reply parcel and must recycle it. On a RuntimeException the
     * reply is recycled before rethrowing.
     */
    protected final Parcel transactAndReadException(int n, Parcel parcel) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        try {
            this.binder.transact(n, parcel, parcel2, 0);
            parcel2.readException();
        }
        catch (RuntimeException e) {
            parcel2.recycle();
            throw e;
        }
        finally {
            parcel.recycle();
        }
        return parcel2;
    }

    /**
     * Both parcels are recycled even when readException throws.
     */
    protected final void transact(int n, Parcel parcel) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        try {
            this.binder.transact(n, parcel, parcel2, 0);
            parcel2.readException();
            return;
        }
        finally {
            parcel.recycle();
            parcel2.recycle();
        }
    }

    protected final void transactOneway(int n, Parcel parcel) throws RemoteException {
        try {
            // flag 1 is a one-way call without a reply parcel
            this.binder.transact(n, parcel, null, 1);
            return;
        }
        finally {
            parcel.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    /**
     * The token goes first so the receiving side can check it before reading arguments.
     */
    protected final Parcel newParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }
}
