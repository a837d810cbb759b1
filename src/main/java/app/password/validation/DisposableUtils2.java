package app.password.validation;

public final class DisposableUtils2 {
	public static void closeQuietly(br.c_2 closeable) {
		// Null entries are skipped. b() is called once on each non-null argument.
		if (closeable != null) {
			closeable.b();
		}
	}

	public static void closeAll(br.c_2... closeables) {
		for (br.c_2 closeable : closeables) {
			closeQuietly(closeable);
		}
	}
}
