/*
 * Hides an activity's soft keyboard through InputMethodManager, and does nothing if that service
 * is unavailable.
 */
package app.ui.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
        // Falls back to a new View when nothing has focus.
        val view = currentFocus ?: View(this)
        it.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
