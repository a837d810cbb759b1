/*
 * TextSource with no constructor arguments whose text is always null.
 */
package app.result2

class TextResult : TextSource {
    override val text: String? = null
}
