/*
 * Links AroundMeIntroActivity to its got-it button. The constructor finds the required bt_got_it
 * view and sets a debounced listener that calls onGotItClick. unbind removes that listener and may
 * be called only once.
 */
package com.qualafen.pelteria.ui.around_me_intro;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class AroundMeIntroActivity_ViewBinding implements Unbinder {

    private AroundMeIntroActivity target;

    private View viewGotIt;

    public AroundMeIntroActivity_ViewBinding(final AroundMeIntroActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no bt_got_it. The string names the bound method for that error
        // message.
        view = Utils.findRequiredView(source, R.id.bt_got_it, "method 'onGotItClick'");
        viewGotIt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGotItClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. Removing the listener drops the button's reference back to the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewGotIt.setOnClickListener(null);
        viewGotIt = null;
    }
}
