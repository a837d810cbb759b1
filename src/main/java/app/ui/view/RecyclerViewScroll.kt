/*
 * Gives two ways to return a RecyclerView to position 0, both deferred with post: an instant jump,
 * and a smooth scroll that runs faster than LinearSmoothScroller's default speed.
 */
package app.ui.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** Smooth scroller that moves faster than the default one. */
private fun createSmoothScroller(context: Context): RecyclerView.SmoothScroller {
    return object : LinearSmoothScroller(context) {
        /**
         * The result is milliseconds per pixel, at 5 per inch: with densityDpi 320 that gives 5f /
         * 320 = 0.015625.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?) = when {
            displayMetrics == null -> super.calculateSpeedPerPixel(displayMetrics)
            else -> 5f / displayMetrics.densityDpi
        }
    }
}

fun RecyclerView.quickScrollToStart() {
    post { performQuickScrollToStart() }
}

private fun RecyclerView.performQuickScrollToStart() {
    val smoothScroller = createSmoothScroller(context).apply { targetPosition = 0 }
    // Nothing happens when no layout manager is attached.
    layoutManager?.startSmoothScroll(smoothScroller)
}

fun RecyclerView.scrollToStart() {
    post { performScrollToStart() }
}

private fun RecyclerView.performScrollToStart() {
    scrollToPosition(0)
}
