package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class WalletFragmentStateListenerStub extends WalletBinderBase implements WalletFragmentListener {
    public WalletFragmentStateListenerStub() {
        super("com.google.android.gms.wallet.fragment.internal.IWalletFragmentStateListener");
    }

    @Override
    protected final boolean dispatchTransaction(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
        // Only code 2 is handled: two ints, then a Bundle, read in that order. Any other code
        // returns false.
        if (n == 2) {
            this.onRequestResult(parcel.readInt(), parcel.readInt(), ParcelWriters.readParcelable(parcel, Bundle.CREATOR));
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
