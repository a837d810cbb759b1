/*
 * Connects DeliveryEventFragment's recyclerView field to the delivery_rv view when bound, and
 * clears it again on unbind.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.delivery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class DeliveryEventFragment_ViewBinding implements Unbinder {
  private DeliveryEventFragment target;

  public DeliveryEventFragment_ViewBinding(DeliveryEventFragment target, View source) {
    this.target = target;

    // Throws if the layout has no delivery_rv view or that view is not a RecyclerView, so a
    // mismatched layout fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.delivery_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeliveryEventFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
