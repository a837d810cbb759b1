package wallet;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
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
    protected final com.google.android.gms.common.api.h_2 createFailedResult(Status status) {
        return new com.google.android.gms.common.api.b_2(status, false);
    }

    @Override
    protected final void doExecute(com.google.android.gms.common.api.a_2.b_2 service) throws RemoteException {
        this.executeOnService((CardRequest) service);
    }

    /**
     * Unlike FullWalletTask, no result is set here. The task itself is passed as the second
     * argument.
     */
    @Override
    protected final void executeOnService(CardRequest service) {
        service.loadMaskedWallet(this.request, this);
    }
}
