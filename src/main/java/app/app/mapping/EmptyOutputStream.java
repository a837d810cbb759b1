/*
 * Sink that accepts every byte written to it and keeps none.
 */
package app.mapping;

import java.io.OutputStream;

class
EmptyOutputStream extends OutputStream {
	protected static final byte[] emptyBytes = new byte[] {};

	@Override
	public void write(int b) {
		// Discards the byte.
	}
}
