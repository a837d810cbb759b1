/*
 * Connects the close button in the inflated layout to the activity's onCloseClick, and removes
 * that link on unbind.
 */
package com.qualafen.pelteria.ui.settings.popup_rewards.info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PopupRewardsInfoActivity_ViewBinding implements Unbinder {
  private PopupRewardsInfoActivity target;

  private View closeView;

  public PopupRewardsInfoActivity_ViewBinding(final PopupRewardsInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no bt_close view; the string names the target method in that error.
    view = Utils.findRequiredView(source, R.id.bt_close, "method 'onCloseClick'");
    closeView = view;
    // The debouncing listener drops any further tap that arrives before its re-enable, posted to
    // the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
