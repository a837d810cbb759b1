/*
 * Binder interface through which a host drives a wallet fragment. It covers lifecycle events, view
 * creation, initialization, masked-wallet loading and delivery, activity results and enabling.
 * Every method can throw RemoteException because the implementation may live in another process,
 * as with WalletFragmentDelegateProxy.
 */
package wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.fragment.WalletFragmentInitParams;
import com.google.android.gms.wallet.fragment.WalletFragmentOptions;

import remote.ObjectHandle;

public interface WalletFragmentDelegate extends IInterface {
    void loadMaskedWallet(MaskedWalletRequest request) throws RemoteException;

    void onStop() throws RemoteException;

    void onResume() throws RemoteException;

    void onInflate(ObjectHandle view, WalletFragmentOptions walletFragmentOptions, Bundle bundle) throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onMaskedWallet(MaskedWallet maskedWallet) throws RemoteException;

    /**
     * Takes and returns views as ObjectHandle so they can cross process boundaries.
     */
    ObjectHandle onCreateView(ObjectHandle view, ObjectHandle view2, Bundle bundle) throws RemoteException;

    void initialize(WalletFragmentInitParams walletFragmentInitParams) throws RemoteException;

    void onPause() throws RemoteException;

    void onActivityResult(int requestCode, int resultCode, Intent intent) throws RemoteException;

    void onStart() throws RemoteException;

    /**
     * In the proxy, the passed Bundle can be refilled in place from the reply, so callers pass one
     * they expect to be updated.
     */
    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void setEnabled(boolean enabled) throws RemoteException;
}
