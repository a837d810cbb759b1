/*
 * Looks up OrderSuccessActivity's views by id, stores them in its fields, and attaches a click
 * handler that calls onOrderNextClick. unbind undoes this and may run only once.
 */
package com.qualafen.pelteria.ui.cart.success;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
  private OrderSuccessActivity target;

  private View orderNextMealView;

  public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_next_meal, "method 'onOrderNextClick'");
    orderNextMealView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive right after one already handled,
    // so a double tap does not call onOrderNextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderSuccessActivity target = this.target;
    // A second unbind fails fast rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvTitle = null;

    orderNextMealView.setOnClickListener(null);
    orderNextMealView = null;
  }
}
