/*
 * Cancels retrofit Calls, from a collection or varargs, through cancelIfActive. Null entries are
 * skipped, and only calls already executed and not yet canceled get canceled.
 */
package app.password.validation;

import java.util.Collection;

public final class DisposableUtils {
	public static void cancelAll(Collection<retrofit2.Call> disposables) {
		for (retrofit2.Call disposable : disposables) {
			cancelIfActive(disposable);
		}
	}

	public static void cancelIfActive(retrofit2.Call call) {
		if (call != null && call.isExecuted() && !call.isCanceled()) {
			call.cancel();
		}
	}

	public static void cancelAll(retrofit2.Call... disposables) {
		for (retrofit2.Call disposable : disposables) {
			cancelIfActive(disposable);
		}
	}
}
