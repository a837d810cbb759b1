/*
 * Completes a TaskCompletionSource<Boolean> from either of two service callbacks. Both pass a
 * Status and a boolean, together with the stored task source, to the same helper, and extra Bundle
 * data is dropped.
 */
package wallet;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

final class StatusBooleanCallback extends WalletServiceCallbacks {
    private final TaskCompletionSource<Boolean> taskSource;

    StatusBooleanCallback(TaskCompletionSource<Boolean> taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onPreAuthorizationChecked(int errorCode, boolean result, Bundle data) {
        // This callback receives a bare error code, so it is wrapped in a Status to follow the
        // same path as onCheckResult.
        com.google.android.gms.common.api.internal.t_2.b(new Status(errorCode), result, this.taskSource);
    }

    @Override
    public final void onCheckResult(Status status, boolean result, Bundle data) {
        com.google.android.gms.common.api.internal.t_2.b(status, result, this.taskSource);
    }
}
