/*
 * Binds the order history activity's refresh layout, order list and empty-state view after the
 * drawer base bindings, and clears them on unbind before releasing the base.
 */
package com.qualafen.pelteria.ui.settings.order_history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.base.drawer.AbsDrawerActivity_ViewBinding;

public class SettingsOrderHistoryActivity_ViewBinding extends AbsDrawerActivity_ViewBinding {
  private SettingsOrderHistoryActivity target;

  public SettingsOrderHistoryActivity_ViewBinding(SettingsOrderHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id throws during construction, with the quoted field name in the message.
    target.vRefresh = Utils.findRequiredViewAsType(source, R.id.v_refresh, "field 'vRefresh'", SwipeRefreshLayout.class);
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
    // The empty state is fetched as a plain View, so no type check applies.
    target.vEmptyState = Utils.findRequiredView(source, R.id.v_empty_state, "field 'vEmptyState'");
  }

  @Override
  public void unbind() {
    SettingsOrderHistoryActivity target = this.target;
    // Unbinding twice throws, since target is nulled first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.vRefresh = null;
    target.rvOrders = null;
    target.vEmptyState = null;

    super.unbind();
  }
}
