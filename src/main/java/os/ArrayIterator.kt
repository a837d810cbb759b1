/*
 * Iterates an array front to back. Reading past the end restores the index and throws
 * NoSuchElementException instead of an array index error.
 */
package os

import java.util.NoSuchElementException

internal class ArrayIterator<T>(private val array: Array<out T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
