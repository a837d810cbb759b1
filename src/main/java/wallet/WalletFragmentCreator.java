/*
 * Declares the one call that asks the remote creator to build a wallet fragment. It takes wrapped
 * options, a fragment host, fragment options and a listener, and returns the remote fragment's
 * delegate.
 */
package wallet;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.wallet.fragment.WalletFragmentOptions;

import com.google.android.gms.dynamic.IFragmentWrapper;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface WalletFragmentCreator
        extends IInterface {
    WalletFragmentDelegate createWalletFragment(IObjectWrapper requestOptions, IFragmentWrapper fragmentHost, WalletFragmentOptions fragmentOptions, WalletFragmentListener listener) throws RemoteException;
}
