/*
 * Runs one full-wallet load through a CardRequest connection. The base class hands over the
 * connected client, and doExecute casts it to CardRequest. executeOnService then forwards the
 * stored request and request id and marks the task finished.
 */
package wallet;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.FullWalletRequest;

import walletapi.WalletApiTask;

final class FullWalletTask
        extends WalletApiTask.FullWalletTaskBase {
    private final FullWalletRequest request;
    private final int requestId;

    FullWalletTask(WalletApiImpl client, GoogleApiClient googleApiClient, FullWalletRequest fullWalletRequest, int requestId) {
        super(googleApiClient);
        this.request = fullWalletRequest;
        this.requestId = requestId;
    }

    @Override
    protected final void doExecute(Api.AnyClient service) throws RemoteException {
        this.executeOnService((CardRequest) service);
    }

    /**
     * The result is set as soon as loadFullWallet returns, with nothing passed back from that
     * call.
     */
    @Override
    protected final void executeOnService(CardRequest service) {
        service.loadFullWallet(this.request, this.requestId);
        this.setResult(Status.f);
    }
}
