/*
 * Exposes the internal ArrayIterator through a public factory function.
 */
package os

fun <T> iterator(array: Array<out T>): Iterator<T> = ArrayIterator(array)
