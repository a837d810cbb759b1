package app.password.validation;

public final class DisposableUtils2 {
	public static void closeQuietly(io.reactivex.rxjava3.disposables.Disposable closeable) {
		// Null entries are skipped. dispose() is called once on each non-null argument.
		if (closeable != null) {
			closeable.dispose();
		}
	}

	public static void closeAll(io.reactivex.rxjava3.disposables.Disposable... closeables) {
		for (io.reactivex.rxjava3.disposables.Disposable closeable : closeables) {
			closeQuietly(closeable);
		}
	}
}
