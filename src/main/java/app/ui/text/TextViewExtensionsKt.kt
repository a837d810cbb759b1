/*
 * Adds a textChanges extension that wraps any TextView in TextChangesObservable.
 */
package app.ui.text

import android.widget.TextView
import app.rx.ValueObservable

fun TextView.textChanges(): ValueObservable<CharSequence> {
    return TextChangesObservable(this)
}
