/*
 * Completes a pending WalletData task when the service reports a load. It hands the status, the
 * WalletData and the stored TaskCompletionSource to WalletTaskResults.setResult and does not use
 * the Bundle.
 */
package wallet;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import wallet.WalletData;
import wallet.WalletTaskResults;

final class TaskResultCallback extends WalletServiceCallbacks {
    private final TaskCompletionSource<WalletData> taskSource;

    public TaskResultCallback(TaskCompletionSource<WalletData> taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onLoadWalletRequest(Status status, WalletData walletRequest, Bundle data) {
        WalletTaskResults.setResult(status, walletRequest, this.taskSource);
    }
}
