/*
 * Copies a collection's elements into an array and tolerates an iterator that yields fewer or more
 * elements than size reported. Both public functions fill an array sized from size and trim it if
 * the iterator ends early. If the iterator runs long, they hand off to pushAllRemainingTo, which
 * keeps growing the array by about half until the iterator is exhausted.
 */
package os

private val EMPTY = arrayOf<Any?>()

public fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    // Empty collections all share one zero-length array.
    if (size == 0) return EMPTY
    val iter = iterator()
    if (!iter.hasNext()) return EMPTY
    val result = arrayOfNulls<Any?>(size)
    var index = 0
    while (true) {
        result[index++] = iter.next()
        if (index >= result.size) {
            if (!iter.hasNext()) return result
            // Growth example: at index 10, (10*3+1) ushr 1 = 15. If the result overflows to a
            // value not above index, capacity is capped at Int.MAX_VALUE - 2. OutOfMemoryError is
            // thrown once index already reaches that cap.
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                // overflow
                if (index >= Int.Companion.MAX_VALUE - 2)
                    throw OutOfMemoryError()
                newSize = Int.Companion.MAX_VALUE - 2
            }
            val newResult = result.copyOf(newSize)
            return newResult.pushAllRemainingTo(index, iter)
        } else if (!iter.hasNext()) {
            return result.copyOf(index)
        }
    }
}

public fun <T> Collection<T>.toTypedArray(array: Array<T>): Array<T> {
    @Suppress("UNCHECKED_CAST")
    var result: Array<T?> = if (array.size < size) {
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
    } else {
        array as Array<T?>
    }
    val iter = iterator()
    if (!iter.hasNext()) {
        // With no elements, the caller's array is returned, and its first slot is nulled if it has
        // one.
        if (array.size > 0) {
            @Suppress("UNCHECKED_CAST")
            (array as Array<T?>)[0] = null
        }
        return array
    }
    var index = 0
    while (true) {
        result[index++] = iter.next()
        if (index >= result.size) {
            if (!iter.hasNext()) return result as Array<T>
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                // overflow
                if (index >= Int.Companion.MAX_VALUE - 2)
                    throw OutOfMemoryError()
                newSize = Int.Companion.MAX_VALUE - 2
            }
            val newResult = result.copyOf(newSize)
            return newResult.pushAllRemainingTo(index, iter) as Array<T>
        } else if (!iter.hasNext()) {
            // When there are fewer elements than slots, a newly allocated array is trimmed to fit.
            // The caller's array is kept instead, with a null written after the last element.
            if (result !== array) {
                @Suppress("UNCHECKED_CAST")
                return result.copyOf(index) as Array<T>
            }
            result[index] = null // null-terminate
            return result as Array<T>
        }
    }
}

/**
 * Continues filling from index and grows the array the same way. The final array is trimmed to the
 * element count.
 */
private fun Array<*>.pushAllRemainingTo(index: Int, iter: Iterator<*>): Array<Any?> {
    var index = index
    @Suppress("UNCHECKED_CAST")
    var result = this as Array<Any?>
    while (true) {
        result[index++] = iter.next()
        if (index >= result.size) {
            if (!iter.hasNext()) return result
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                // overflow
                if (index >= Int.Companion.MAX_VALUE - 2)
                    throw OutOfMemoryError()
                newSize = Int.Companion.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!iter.hasNext()) {
            return result.copyOf(index)
        }
    }
}
