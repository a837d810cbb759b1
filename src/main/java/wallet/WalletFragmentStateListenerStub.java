/*
 * Receiving side of the fragment state listener. dispatchTransaction handles only transaction 2:
 * it reads two ints and then a Bundle, in that order, and passes them to onRequestResult. It
 * returns false for every other code, leaving that code unhandled.
 */
package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class WalletFragmentStateListenerStub extends WalletBinderBase implements WalletFragmentListener {
    public WalletFragmentStateListenerStub() {
        super("com.google.android.gms.wallet.fragment.internal.IWalletFragmentStateListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 2) {
            this.onRequestResult(data.readInt(), data.readInt(), ParcelWriters.readParcelable(data, Bundle.CREATOR));
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
