/*
 * An image view that can run a looping frame animation as its background and stop it again.
 * playFrames builds a new AnimationDrawable from eight drawables, sets it as the background and
 * starts it. stopFrames halts whichever AnimationDrawable is currently the background.
 */
package com.qualafen.pelteria.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AnimatedPizzaImageView extends AppCompatImageView {

    public AnimatedPizzaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedPizzaImageView(Context context) {
        super(context);
    }

    public AnimatedPizzaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void playFrames() {
        AnimationDrawable frameAnimation = new AnimationDrawable();

        // Eight frames of 80 ms each make one full cycle 640 ms long before it starts over.
        int millisecondsInterval = 80;

        frameAnimation.addFrame(getResources().getDrawable(2131165481), millisecondsInterval);
        frameAnimation.addFrame(getResources().getDrawable(2131165485), millisecondsInterval);
        frameAnimation.addFrame(getResources().getDrawable(2131165484), millisecondsInterval);
        frameAnimation.addFrame(getResources().getDrawable(2131165480), millisecondsInterval);
        frameAnimation.addFrame(getResources().getDrawable(2131165479), millisecondsInterval);
        frameAnimation.addFrame(getResources().getDrawable(2131165483), millisecondsInterval);
        frameAnimation.addFrame(getResources().getDrawable(2131165482), millisecondsInterval);
        frameAnimation.addFrame(getResources().getDrawable(2131165478), millisecondsInterval);

        frameAnimation.setOneShot(false); //Needs to be false so that the animation repeats. True = run once, false = run indefinitely
        // Each call replaces the background with a fresh drawable, so stopFrames only reaches the
        // most recent one.
        setBackground(frameAnimation);
        frameAnimation.start();
    }

    public void stopFrames() {
        clearAnimation();
        // The check skips a background that playFrames never set, such as null or a plain
        // drawable; in that case nothing is stopped.
        if (getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) getBackground()).stop();
        }
    }
}
