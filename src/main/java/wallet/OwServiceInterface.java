/*
 * Declares the three requests a client can send to the wallet service. Each takes a request
 * object, an extra Bundle and a WalletServiceCallbacks object, and returns nothing, so any answer
 * has to come back through the callbacks.
 */
package wallet;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.wallet.FullWalletRequest;

import walletapi.MaskedWalletRequest;
import walletapi.PreAuthorizationRequest;

public interface OwServiceInterface
        extends IInterface {
    void changeMaskedWallet(MaskedWalletRequest maskedWalletRequest, Bundle bundle, WalletServiceCallbacks callbacks)
            throws RemoteException;

    void loadFullWallet(FullWalletRequest fullWalletRequest, Bundle bundle, WalletServiceCallbacks callbacks)
            throws RemoteException;

    void checkForPreAuthorization(PreAuthorizationRequest preAuthorizationRequest, Bundle bundle, WalletServiceCallbacks callbacks)
            throws RemoteException;
}
