/*
 * Finds the order button inside an OrderMyNextMealLayout and routes its clicks to
 * onOrderMyNextMealClick. unbind removes the listener and drops the references.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.delivery.adapter.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class OrderMyNextMealLayout_ViewBinding implements Unbinder {
  private OrderMyNextMealLayout target;

  /**
   * Kept only so unbind can take the click listener off the button.
   */
  private View orderMyNextMealButton;

  public OrderMyNextMealLayout_ViewBinding(final OrderMyNextMealLayout target, View source) {
    this.target = target;

    View view;
    // Throws when the layout has no bt_order_my_next_meal view.
    view = Utils.findRequiredView(source, R.id.bt_order_my_next_meal, "method 'onOrderMyNextMealClick'");
    orderMyNextMealButton = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a quick
    // double tap reaches the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOrderMyNextMealClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the anonymous class's hold on the layout.
    orderMyNextMealButton.setOnClickListener(null);
    orderMyNextMealButton = null;
  }
}
