/*
 * Connects the bt_got_it button of a SubsidyIntroActivity to its onGotItClick method, and removes
 * that listener on unbind.
 */
package com.qualafen.pelteria.ui.subsidy_intro;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class SubsidyIntroActivity_ViewBinding implements Unbinder {
  private SubsidyIntroActivity target;
  private View view;

  public SubsidyIntroActivity_ViewBinding(SubsidyIntroActivity target, View source) {
    this.target = target;

    view = Utils.findRequiredView(source, R.id.bt_got_it, "method 'onGotItClick'");
    // The debouncing listener drops rapid repeat taps, so one quick double tap calls onGotItClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotItClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listener lets the button stop holding the activity through the anonymous class.
    view.setOnClickListener(null);
    view = null;
  }
}
