/*
 * Connects the option row's checkbox, name and price fields to views inside the row, and makes a
 * tap anywhere on the row call onItemClick. unbind clears the fields and the listener.
 */
package com.qualafen.pelteria.ui.evnerel.dialog.list.view.item_option;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class DeliveryMenuItemOptionView_ViewBinding implements Unbinder {
  private DeliveryMenuItemOptionView target;

  private View rootView;

  public DeliveryMenuItemOptionView_ViewBinding(final DeliveryMenuItemOptionView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.selected = Utils.findRequiredViewAsType(source, R.id.cb_selected, "field 'selected'", CheckBox.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    // @OnClick without an id binds the root view itself
    rootView = source;
    // Repeated taps in quick succession are ignored, so a fast double tap toggles the checkbox
    // only once.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryMenuItemOptionView target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selected = null;
    target.name = null;
    target.price = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
