/*
 * Reports whether firstOrNull with the predicate yields a non-null element, scanning only until
 * the first match.
 */
package app.extensions

fun <E> Collection<E>.anyMatch(predicate: (E) -> Boolean): Boolean = this.firstOrNull(predicate) != null
