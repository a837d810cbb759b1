/*
 * Connects the rewards popup's close view to its activity: the constructor finds bt_close in the
 * source hierarchy and sets a click listener that calls onBackPressed on the activity. unbind
 * removes that listener and drops both stored references.
 */
package com.qualafen.pelteria.ui.rewards_info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PopupRewardsInfoActivity_ViewBinding implements Unbinder {
  private PopupRewardsInfoActivity target;

  private View closeButton;

  public PopupRewardsInfoActivity_ViewBinding(final PopupRewardsInfoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_close, "method 'onCloseClick'");
    closeButton = view;
    // The debouncing listener drops rapid repeat taps, so onBackPressed does not run several times
    // for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    PopupRewardsInfoActivity target = this.target;
    // A second unbind finds target already nulled and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // While the listener stays on the view it keeps a reference to the activity, so it is cleared
    // here.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
