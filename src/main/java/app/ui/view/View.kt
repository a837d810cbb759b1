/*
 * Helpers for inflation, a slide-up hide animation and margin updates.
 */
package app.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.layout.Margins

fun View.inflater(): LayoutInflater {
    return LayoutInflater.from(context)
}

/**
 * Moves this view up by the child's height while the child fades out, both over 500 ms; the
 * child's fade listener then resets this view's translation to the given value and removes the
 * child from layout.
 */
fun View.slideOutUp(childLayout: View, translation: Float = 0f) {
    animate()
        .translationY(-childLayout.height.toFloat())
        .duration = 500

    childLayout
        .animate()
        .alpha(0f)
        .setDuration(500)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@slideOutUp.translationY = translation
                childLayout.visibility = View.GONE
            }
        })
}

/**
 * Does nothing unless the layout params support margins; start and end go into the left and right
 * slots.
 */
fun View.setMargins(value: Margins) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        setMargins(value.start, value.top, value.end, value.bottom)
    }
}
