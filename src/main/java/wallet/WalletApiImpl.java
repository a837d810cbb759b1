/*
 * Implements WalletApi by building one task object per call and passing it to the client's e
 * method. Each task receives this implementation, the client and the request. loadFullWallet
 * discards what e returns, while checkReady returns it as the PendingResult.
 */
package wallet;

import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wallet.FullWalletRequest;

import wallet.ReadyRequest;
import wallet.WalletApi;

public final class WalletApiImpl implements WalletApi {
    @Override
    public final void loadFullWallet(GoogleApiClient client, FullWalletRequest request, int requestId) {
        // The requestId travels inside the task along with the request.
        client.e(new FullWalletTask(this, client, request, requestId));
    }

    @Override
    public final PendingResult<BooleanResult> checkReady(
            GoogleApiClient client, ReadyRequest request) {
        return client.e(new MaskedWalletTask(this, client, request));
    }
}
