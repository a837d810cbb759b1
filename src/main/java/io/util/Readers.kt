/*
 * Reader helpers: copyTo moves characters in bufferSize chunks until read returns -1 and returns
 * the count, and readText gathers everything into a String. Neither closes the reader.
 */
package io.util

import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

@Throws(IOException::class)
fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    val buffer = CharArray(bufferSize)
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
fun Reader.readText(): String {
    val buffer = StringWriter()
    copyTo(buffer)
    return buffer.toString()
}
