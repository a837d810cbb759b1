/*
 * Closes a nullable Closeable; when e is given, a close failure is added to e as suppressed rather
 * than thrown.
 */
package io.util

import java.io.Closeable

fun Closeable?.closeFinally(e: Throwable?) = when {
    this == null -> {}
    e == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            e.addSuppressed(closeException)
        }
}
