/*
 * Shows one page of the splash pager as a title and a description. Once the layout has inflated
 * its children, ButterKnife fills the two fields, and fadeInTexts then animates both texts to full
 * opacity.
 */
package com.qualafen.pelteria.ui.splash.pager.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;

/**
 * View for the Splash Pager
 */

public class SplashPageView extends RelativeLayout {

    @BindView(R.id.tv_splash_title) TextView title;
    @BindView(R.id.tv_splash_desc) TextView description;

    public SplashPageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // This runs in onFinishInflate because the children exist only after inflation, so binding
        // any earlier would find no views for the title and description fields.
        ButterKnife.bind(this);
    }

    /**
     * Both animators start from each text's current alpha and run together for 1000 ms, ending at
     * 1; a text that is already opaque does not change visibly.
     */
    public void fadeInTexts() {
        ObjectAnimator titleFade = ObjectAnimator.ofFloat(title, View.ALPHA, 1f);
        ObjectAnimator descFade = ObjectAnimator.ofFloat(description, View.ALPHA, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(titleFade, descFade);
        set.setDuration(1000);
        set.start();
    }

}
