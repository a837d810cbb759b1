/*
 * Declares a generic mapping from a T value to a V, given the KProperty it is made for.
 */
package app.functional

import kotlin.reflect.KProperty

interface Converter<T, V> {
    fun convert(network: T, type: KProperty<*>): V
}
