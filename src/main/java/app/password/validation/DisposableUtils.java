package app.password.validation;

import java.util.Collection;

public final class DisposableUtils {
	public static void cancelAll(Collection<yt.d_2> disposables) {
		for (yt.d_2 disposable : disposables) {
			cancelIfActive(disposable);
		}
	}

	public static void cancelIfActive(yt.d_2 call) {
		// cancel() is called only on a non-null call that has been executed and is not already
		// canceled.
		if (call != null && call.isExecuted() && !call.isCanceled()) {
			call.cancel();
		}
	}

	public static void cancelAll(yt.d_2... disposables) {
		for (yt.d_2 disposable : disposables) {
			cancelIfActive(disposable);
		}
	}
}
