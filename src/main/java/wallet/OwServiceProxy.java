/*
 * Client-side binder proxy for the IOwService descriptor. Each method writes its request, then the
 * Bundle, then the callbacks binder, in that order, into a parcel from newParcel. It then sends
 * the parcel one-way with its own transaction code. Because the calls are one-way, they return
 * without waiting for the service and report nothing back directly.
 */
package wallet;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.wallet.FullWalletRequest;

import walletapi.MaskedWalletRequest;
import walletapi.PreAuthorizationRequest;

public final class OwServiceProxy extends BinderProxy
implements OwServiceInterface {
    OwServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.wallet.internal.IOwService");
    }

    @Override
    public final void changeMaskedWallet(MaskedWalletRequest maskedWalletRequest, Bundle bundle, WalletServiceCallbacks walletServiceCallbacks) throws RemoteException {
        Parcel parcel = this.newParcel();
        ParcelWriters.writeParcelable(parcel, maskedWalletRequest);
        ParcelWriters.writeParcelable(parcel, bundle);
        ParcelWriters.writeStrongInterface(parcel, walletServiceCallbacks);
        // Transaction code 14. The code and the write order have to match what the service side
        // reads for this call.
        this.transactOneway(14, parcel);
    }

    @Override
    public final void loadFullWallet(FullWalletRequest fullWalletRequest, Bundle bundle, WalletServiceCallbacks walletServiceCallbacks) throws RemoteException {
        Parcel parcel = this.newParcel();
        ParcelWriters.writeParcelable(parcel, fullWalletRequest);
        ParcelWriters.writeParcelable(parcel, bundle);
        ParcelWriters.writeStrongInterface(parcel, walletServiceCallbacks);
        this.transactOneway(2, parcel);
    }

    @Override
    public final void checkForPreAuthorization(PreAuthorizationRequest preAuthorizationRequest, Bundle bundle, WalletServiceCallbacks walletServiceCallbacks) throws RemoteException {
        Parcel parcel = this.newParcel();
        ParcelWriters.writeParcelable(parcel, preAuthorizationRequest);
        ParcelWriters.writeParcelable(parcel, bundle);
        ParcelWriters.writeStrongInterface(parcel, walletServiceCallbacks);
        // Transaction code 19, with the same argument layout as the other two calls.
        this.transactOneway(19, parcel);
    }

}
