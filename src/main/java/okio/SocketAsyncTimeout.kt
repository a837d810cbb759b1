/*
 * Closes the socket when an AsyncTimeout fires, so I/O blocked on that socket fails. Timeouts are
 * reported as SocketTimeoutException.
 */
package okio

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketAsyncTimeout(
    private val socket: Socket
) : AsyncTimeout() {
  override fun newTimeoutException(cause: IOException?): IOException {
    // The cause is attached only when present, so callers still see the underlying I/O failure
    // beneath the timeout.
    return SocketTimeoutException("timeout").apply {
      if (cause != null) {
        initCause(cause)
      }
    }
  }

  override fun timedOut() {
    try {
      socket.close()
    } catch (e: Exception) {
      logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
    } catch (e: AssertionError) {
      // Only the known harmless failure is logged; any other assertion is rethrown.
      if (!e.isAndroidGetsocknameError) throw e
      logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
    }
  }
}
