/*
 * Declares one hook, onComplete, that implementers run with no arguments or result.
 */
package app.callback

interface Callback {
    fun onComplete()
}
