/*
 * Stream that is always at its end: read() returns -1 on every call.
 */
package app.mapping;

import java.io.InputStream;

class
EmptyInputStream extends InputStream {
	protected static final byte[] emptyBytes = new byte[] {};

	@Override
	public int read() {
		return -1;
	}
}
