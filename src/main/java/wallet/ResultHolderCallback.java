/*
 * Adapts a service callback to a pending-result holder. When onCheckResult fires, its Status and
 * boolean are wrapped in a BooleanResult and set on the holder, and the Bundle is ignored.
 */
package wallet;

import android.os.Bundle;

import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

final class ResultHolderCallback extends WalletServiceCallbacks {
    private final BaseImplementation.ResultHolder<BooleanResult> holder;

    public ResultHolderCallback(BaseImplementation.ResultHolder<BooleanResult> holder) {
        this.holder = holder;
    }

    @Override
    public final void onCheckResult(Status status, boolean result, Bundle data) {
        this.holder.setResult(new BooleanResult(status, result));
    }
}
