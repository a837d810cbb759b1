/*
 * Binds DeliveryMenuFragment's list and cart button by id, and sends clicks on the rlRoot view to
 * onViewCartClicked through a debouncing listener. The clicked view is kept in a field so unbind
 * can remove its listener. unbind also nulls both fields and throws if called a second time.
 */
package com.qualafen.pelteria.ui.menu.delivery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelteria.commonui.view.widget.ViewCartButton;
import com.qualafen.pelteria.R;

public class DeliveryMenuFragment_ViewBinding implements Unbinder {
  private DeliveryMenuFragment target;

  private View viewCartRoot;

  public DeliveryMenuFragment_ViewBinding(final DeliveryMenuFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'recyclerView'", RecyclerView.class);
    target.btViewCart = Utils.findRequiredViewAsType(source, R.id.btViewCart, "field 'btViewCart'", ViewCartButton.class);
    // findRequiredView requires rlRoot in the source layout, and its error names the handler
    // method.
    view = Utils.findRequiredView(source, R.id.rlRoot, "method 'onViewCartClicked'");
    viewCartRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCartClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btViewCart = null;

    viewCartRoot.setOnClickListener(null);
    viewCartRoot = null;
  }
}
