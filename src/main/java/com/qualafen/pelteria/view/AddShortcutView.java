/*
 * Card that shows a shortcut icon and a description, both taken from XML attributes, and can
 * animate itself away. The constructor inflates the card's layout into itself and reads the styled
 * attributes into the two child views. slideUpAndHide then slides a companion view upward while
 * this card fades out, and finally removes the card from layout.
 */
package com.qualafen.pelteria.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.qualafen.pelteria.R;

public class AddShortcutView extends CardView {

    @BindView(R.id.android_icon) ImageView icon;

    @BindView(R.id.shortcut_description) TextView shortcutDesciption;

    public AddShortcutView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(final AttributeSet attrs) {
        // With this as the parent, the layout's views are attached as children of the card, so the
        // findViewById calls below can find them.
        inflate(getContext(), R.layout.layout_add_shortcut, this);

        // The fields are looked up directly, so they are set without any ButterKnife bind call.
        icon = findViewById(R.id.android_icon);

        shortcutDesciption = findViewById(R.id.shortcut_description);

        // An attribute left unset gives a null drawable or null text. The array must not be used
        // after recycle.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AddShortcutView);
        icon.setImageDrawable(a.getDrawable(R.styleable.AddShortcutView_shortcutIcon));
        shortcutDesciption.setText(a.getString(R.styleable.AddShortcutView_shortcutDescription));
        a.recycle();
    }

    /**
     * Over 500 ms, shortcutView moves up by this card's height while the card fades to alpha 0.
     * For example, a card 120 px tall moves shortcutView to a translationY of -120. When the fade
     * ends, the card becomes GONE and shortcutView's translation is reset to 0, so the view now
     * sits where the layout places it without the card.
     */
    public void slideUpAndHide(final View shortcutView) {
        // getHeight is read once, when the animation starts.
        shortcutView.animate().translationY(- getHeight()).setDuration(500);

        this.animate()
            .alpha(0f)
            .setDuration(500)
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    shortcutView.setTranslationY(0);

                    AddShortcutView.this.setVisibility(GONE);
                }
            });
    }
}
