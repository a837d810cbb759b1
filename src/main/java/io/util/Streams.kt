/*
 * Byte-stream helpers: copyTo pumps bytes until end of stream and returns the total, and readBytes
 * gathers a whole stream. Neither closes it.
 */
package io.util

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

@Throws(IOException::class)
fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    var count: Long = 0
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        count += bytes.toLong()
        bytes = read(buffer)
    }
    return count
}

@Throws(IOException::class)
fun InputStream.readBytes(): ByteArray {
    // available() only presizes the buffer; more bytes than it reports still fit because the
    // output stream grows as needed.
    val stream = ByteArrayOutputStream(Math.max(DEFAULT_BUFFER_SIZE, available()))
    copyTo(stream)
    return stream.toByteArray()
}
