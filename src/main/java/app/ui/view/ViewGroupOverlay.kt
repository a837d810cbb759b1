/*
 * Plays a two-step banner animation on an overlay: the view slides down into place over 700 ms,
 * then, after a 2000 ms delay, slides back up over 700 ms and is removed. Because each slide-in
 * clears the overlay when it starts, a newer banner replaces one that is still showing.
 */
package app.ui.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroupOverlay

fun ViewGroupOverlay.slideInAndOut(view: View) {
    // Both animators are built now and read the view's height now, so the view must already be
    // laid out.
    val slideIn = slideIn(this, view)
    val slideOut = slideOut(this, view)

    slideIn.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            // NO_OP
        }

        override fun onAnimationEnd(animation: Animator) {
            // The slide-out is started only from the slide-in's end callback, so the two steps run
            // in sequence.
            slideOut.start()
        }

        override fun onAnimationCancel(animation: Animator) {
            // NO_OP
        }

        override fun onAnimationStart(animation: Animator) {
            // NO_OP
        }
    })

    slideIn.start()
}

private fun slideIn(overlay: ViewGroupOverlay, view: View): Animator {
    val animator = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -view.height.toFloat(), 0f)
    ).setDuration(700)

    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            // NO_OP
        }

        override fun onAnimationEnd(animation: Animator) {
            // NO_OP
        }

        override fun onAnimationCancel(animation: Animator) {
            // NO_OP
        }

        override fun onAnimationStart(animation: Animator) {
            // The view is added when the animation starts, not when it is built, so it appears
            // only as it begins to move.
            overlay.clear()
            overlay.add(view)
        }
    })

    return animator
}

private fun slideOut(overlay: ViewGroupOverlay, view: View): Animator {
    val animator = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -view.height.toFloat())
    ).setDuration(700)

    // Because the slide-out is started when the slide-in ends, this delay keeps the banner still
    // for 2000 ms.
    animator.startDelay = 2000

    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            // NO_OP
        }

        override fun onAnimationEnd(animation: Animator) {
            // The banner is removed from the overlay once it has slid out.
            overlay.remove(view)
        }

        override fun onAnimationCancel(animation: Animator) {
            // NO_OP
        }

        override fun onAnimationStart(animation: Animator) {
            // NO_OP
        }
    })

    return animator
}
