package wallet;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.wallet.fragment.WalletFragmentOptions;

import com.google.android.gms.dynamic.IFragmentWrapper;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class WalletFragmentCreatorProxy extends BinderProxy implements WalletFragmentCreator {
    WalletFragmentCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.wallet.internal.IWalletDynamiteCreator");
    }

    @Override
    public final WalletFragmentDelegate createWalletFragment(IObjectWrapper requestOptions, IFragmentWrapper delegate, WalletFragmentOptions delegate2, WalletFragmentListener delegate3) throws RemoteException {
        Parcel parcel = this.newParcel();
        ParcelWriters.writeStrongInterface(parcel, requestOptions);
        ParcelWriters.writeStrongInterface(parcel, delegate);
        ParcelWriters.writeParcelable(parcel, delegate2);
        ParcelWriters.writeStrongInterface(parcel, delegate3);
        Parcel parcel2 = this.transactAndReadException(1, parcel);
        WalletFragmentDelegate walletFragmentDelegate = WalletFragmentDelegateStub.asInterface(parcel2.readStrongBinder());
        // Recycled here because transactAndReadException hands ownership of the reply to the
        // caller.
        parcel2.recycle();
        return walletFragmentDelegate;
    }
}
