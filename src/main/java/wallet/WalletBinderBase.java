package wallet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class WalletBinderBase extends Binder implements IInterface {
    protected WalletBinderBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last user call code are system transactions handled by Binder itself.
        if (code <= IBinder.LAST_CALL_TRANSACTION) {
            // Every user call must carry this interface's token, or enforceInterface rejects it
            // before dispatch.
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    // Subclasses that handle incoming calls override this.
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Without an override, every user call ends in a NullPointerException.
        throw null;
    }
}
