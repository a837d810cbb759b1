/*
 * TextSource carrying only caller-supplied, possibly null text.
 */
package app.result2

class TextOnlyResult(override val text: String?) : TextSource
