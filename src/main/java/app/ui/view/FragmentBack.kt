/*
 * Routes system back presses to a lambda, tied to the fragment's lifecycle.
 */
package app.ui.view

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

fun Fragment.addBackCallback(callback: () -> Unit) {
    // Does nothing when the fragment has no activity.
    activity?.onBackPressedDispatcher?.addCallback(
        this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = callback()
        }
    )
}
