/*
 * Client-side proxy that turns each WalletFragmentDelegate call into a Binder transaction under
 * the IWalletFragmentDelegate descriptor. Each method takes a fresh parcel from newParcel, writes
 * its arguments in a fixed order and sends it with a fixed code, so the receiving side must read
 * the same order for that code. Only onCreateView and onSaveInstanceState read a reply through
 * transactAndReadException, and the rest use transact.
 */
package wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.fragment.WalletFragmentInitParams;
import com.google.android.gms.wallet.fragment.WalletFragmentOptions;

import remote.ObjectHandle;

public final class WalletFragmentDelegateProxy extends BinderProxy implements WalletFragmentDelegate {
    WalletFragmentDelegateProxy(IBinder binder) {
        // The descriptor must match the one WalletFragmentDelegateStub registers, because
        // WalletBinderBase enforces it for every user transaction code.
        super(binder, "com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
    }

    @Override
    public final void loadMaskedWallet(MaskedWalletRequest maskedWalletRequest) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelWriters.writeParcelable(newParcel, maskedWalletRequest);
        // Code 11. The codes in this class are 1 to 12 plus 14, and the receiver must map each one
        // to the same method.
        transact(11, newParcel);
    }

    @Override
    public final void onStop() throws RemoteException {
        // Stop, resume, pause and start send no arguments and use codes 7, 5, 6 and 4.
        transact(7, newParcel());
    }

    @Override
    public final void onResume() throws RemoteException {
        transact(5, newParcel());
    }

    @Override
    public final void onInflate(ObjectHandle view, WalletFragmentOptions walletFragmentOptions, Bundle bundle) throws RemoteException {
        Parcel newParcel = newParcel();
        // Written in the order view, options, bundle, and the receiver reads them back in that
        // order.
        ParcelWriters.writeStrongInterface(newParcel, view);
        ParcelWriters.writeParcelable(newParcel, walletFragmentOptions);
        ParcelWriters.writeParcelable(newParcel, bundle);
        transact(1, newParcel);
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelWriters.writeParcelable(newParcel, bundle);
        // Code 2 carries only the saved-state bundle.
        transact(2, newParcel);
    }

    @Override
    public final void onMaskedWallet(MaskedWallet maskedWallet) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelWriters.writeParcelable(newParcel, maskedWallet);
        transact(14, newParcel);
    }

    @Override
    public final ObjectHandle onCreateView(ObjectHandle view, ObjectHandle view2, Bundle bundle) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelWriters.writeStrongInterface(newParcel, view);
        ParcelWriters.writeStrongInterface(newParcel, view2);
        ParcelWriters.writeParcelable(newParcel, bundle);
        // Code 3 is one of the two calls that waits for a reply, because it must return the
        // created view's handle.
        Parcel transactAndReadException = transactAndReadException(3, newParcel);
        ObjectHandle result = ObjectHandle.Stub.asInterface(transactAndReadException.readStrongBinder());
        // The reply is recycled only after the binder has been read from it, since reading a
        // recycled parcel is invalid.
        transactAndReadException.recycle();
        return result;
    }

    @Override
    public final void initialize(WalletFragmentInitParams walletFragmentInitParams) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelWriters.writeParcelable(newParcel, walletFragmentInitParams);
        transact(10, newParcel);
    }

    @Override
    public final void onPause() throws RemoteException {
        transact(6, newParcel());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) throws RemoteException {
        Parcel newParcel = newParcel();
        // The two ints come before the intent, requestCode first, and changing this order would
        // break the receiver's reads.
        newParcel.writeInt(requestCode);
        newParcel.writeInt(resultCode);
        ParcelWriters.writeParcelable(newParcel, data);
        transact(9, newParcel);
    }

    @Override
    public final void onStart() throws RemoteException {
        transact(4, newParcel());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelWriters.writeParcelable(newParcel, bundle);
        Parcel transactAndReadException = transactAndReadException(8, newParcel);
        // A nonzero int in the reply means a bundle follows, and that bundle overwrites the
        // caller's Bundle in place. For example, a reply of 1 followed by bundle data refills it,
        // while a reply of 0 leaves it untouched.
        if (transactAndReadException.readInt() != 0) {
            bundle.readFromParcel(transactAndReadException);
        }
        transactAndReadException.recycle();
    }

    @Override
    public final void setEnabled(boolean enabled) throws RemoteException {
        Parcel newParcel = newParcel();
        // Code 12 carries just the flag.
        ParcelWriters.writeBoolean(newParcel, enabled);
        transact(12, newParcel);
    }
}
