/*
 * Sealed: implementers live in this package and module, so when-checks can be exhaustive.
 */
package app.result2

sealed interface TextSource : ResultBase {
    val text: String?
}
