/*
 * Nullable key-value data as a TextSource; text is always null.
 */
package app.result2

class MapResult(val data: Map<String, Any>?): TextSource {
    override val text: String? = null
}
