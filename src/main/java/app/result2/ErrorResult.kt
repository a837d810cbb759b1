/*
 * Wraps a failure as a TextSource whose text is always null.
 */
package app.result2

class ErrorResult(val cause: Throwable): TextSource {
    override val text: String? = null
}
