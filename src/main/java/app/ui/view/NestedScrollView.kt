/*
 * Uses post to defer the jump to the top, so it runs after any pending layout.
 */
package app.ui.view

import android.view.View
import androidx.core.widget.NestedScrollView

fun NestedScrollView.scrollToTop() {
    post { performScrollToTop() }
}

private fun NestedScrollView.performScrollToTop() {
    fullScroll(View.FOCUS_UP)
}
