/*
 * Client-side proxy for the IWalletDynamiteCreator descriptor, whose single call is synchronous.
 * It writes the wrapped options, host, fragment options and listener, waits for the reply, and
 * turns the binder in that reply into a WalletFragmentDelegate.
 */
package wallet;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.wallet.fragment.WalletFragmentOptions;

import com.google.android.gms.dynamic.IFragmentWrapper;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class WalletFragmentCreatorProxy extends BinderProxy implements WalletFragmentCreator {
    WalletFragmentCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.wallet.internal.IWalletDynamiteCreator");
    }

    @Override
    public final WalletFragmentDelegate createWalletFragment(IObjectWrapper requestOptions, IFragmentWrapper fragmentHost, WalletFragmentOptions fragmentOptions, WalletFragmentListener listener) throws RemoteException {
        Parcel parcel = this.newParcel();
        ParcelWriters.writeStrongInterface(parcel, requestOptions);
        ParcelWriters.writeStrongInterface(parcel, fragmentHost);
        ParcelWriters.writeParcelable(parcel, fragmentOptions);
        ParcelWriters.writeStrongInterface(parcel, listener);
        // Blocks until the remote side answers. A remote exception is rethrown here before
        // anything is read from the reply.
        Parcel reply = this.transactAndReadException(1, parcel);
        WalletFragmentDelegate walletFragmentDelegate = WalletFragmentDelegateStub.asInterface(reply.readStrongBinder());
        // The binder has already been read out, so the reply is freed before returning.
        reply.recycle();
        return walletFragmentDelegate;
    }
}
