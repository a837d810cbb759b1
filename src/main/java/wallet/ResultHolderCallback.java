package wallet;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;

/**
 * Only the check callback is handled here; status and boolean reach the holder together and the
 * Bundle is dropped.
 */
final class ResultHolderCallback extends WalletServiceCallbacks {
    private final com.google.android.gms.common.api.internal.e_2<com.google.android.gms.common.api.b_2> holder;

    public ResultHolderCallback(com.google.android.gms.common.api.internal.e_2<com.google.android.gms.common.api.b_2> holder) {
        this.holder = holder;
    }

    @Override
    public final void onCheckResult(Status status, boolean result, Bundle data) {
        this.holder.a(new com.google.android.gms.common.api.b_2(status, result));
    }
}
