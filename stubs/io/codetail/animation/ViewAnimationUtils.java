package io.codetail.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Stand-in for CircularReveal's ViewAnimationUtils (com.github.ozodrukh:CircularReveal is served
 * only by JitPack): a circular reveal (or hide) of a view around (centerX, centerY) from
 * startRadius to endRadius, done by the platform's ViewAnimationUtils (API 21+).
 */
public final class ViewAnimationUtils {

    private ViewAnimationUtils() {}

    public static Animator createCircularReveal(View view, int centerX, int centerY,
                                                float startRadius, float endRadius) {
        return android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY,
                startRadius, endRadius);
    }
}
