package io.codetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for CircularReveal's RevealFrameLayout (com.github.ozodrukh:CircularReveal is served
 * only by JitPack): the library's container that clips children during a reveal on old platforms.
 * From API 21 the platform reveal needs no clipping parent, so this is a plain FrameLayout.
 */
public class RevealFrameLayout extends FrameLayout {

    public RevealFrameLayout(Context context) {
        super(context);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
