/*
 * Runs one masked-wallet load through a CardRequest connection. doExecute casts the connected
 * client to CardRequest, and executeOnService passes this task itself to loadMaskedWallet. Unlike
 * the full-wallet task, no result is set here.
 */
package wallet;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import walletapi.MaskedWalletRequest;
import walletapi.WalletApiTask;

final class MaskedWalletTask
extends WalletApiTask.MaskedWalletTaskBase {
    private final MaskedWalletRequest request;

    MaskedWalletTask(WalletApiImpl client, GoogleApiClient googleApiClient, MaskedWalletRequest maskedWalletRequest) {
        super(googleApiClient);
        this.request = maskedWalletRequest;
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return new BooleanResult(status, false);
    }

    @Override
    protected final void doExecute(Api.AnyClient service) throws RemoteException {
        this.executeOnService((CardRequest) service);
    }

    @Override
    protected final void executeOnService(CardRequest service) {
        service.loadMaskedWallet(this.request, this);
    }
}
