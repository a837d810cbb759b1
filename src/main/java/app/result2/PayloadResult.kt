/*
 * TextSource pairing optional text with a required, non-null payload map.
 */
package app.result2

class PayloadResult(override val text: String?, val payload: Map<String, Any>) : TextSource
