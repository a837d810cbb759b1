/*
 * TextSource with optional text and an optional data map.
 */
package app.result2

class TextDataResult(override val text: String?, val data: Map<String, Any>?) : TextSource
