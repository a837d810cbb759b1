/*
 * Exposes a ByteArrayOutputStream's backing array without copying; only its first size() bytes
 * hold data.
 */
package io.util

import java.io.ByteArrayOutputStream

internal class BufferAccessStream(size: Int) : ByteArrayOutputStream(size) {

    fun getBuffer(): ByteArray = buf
}
