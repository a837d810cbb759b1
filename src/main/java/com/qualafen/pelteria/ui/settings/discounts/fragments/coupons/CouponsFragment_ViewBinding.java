/*
 * Connects CouponsFragment's three view fields to views in an inflated layout and clears them
 * again on unbind. The constructor looks up each view by id and expected type. unbind sets the
 * fields to null and may run only once.
 */
package com.qualafen.pelteria.ui.settings.discounts.fragments.coupons;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.view.DefaultSwipeRefreshLayout;

public class CouponsFragment_ViewBinding implements Unbinder {
  private CouponsFragment target;

  public CouponsFragment_ViewBinding(CouponsFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, so no field is
    // silently left null.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", DefaultSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'recyclerView'", RecyclerView.class);
    target.tvNoneAssociated = Utils.findRequiredViewAsType(source, R.id.tv_none_associated, "field 'tvNoneAssociated'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefresh = null;
    target.recyclerView = null;
    target.tvNoneAssociated = null;
  }
}
