/*
 * Fills PricingViewHolder's eleven TextView fields from a row view by id and clears them in
 * unbind(). Each lookup is required, so a row layout missing any of these ids, or holding a
 * non-TextView under one, makes the constructor throw. No click listeners are set here, so
 * unbind() only nulls fields.
 */
package com.qualafen.pelteria.ui.cart.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PricingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the view holder until unbind(); null means the bindings were already cleared, and a
   * further unbind() throws.
   */
  private PricingViewHolder target;

  public PricingViewHolder_ViewBinding(PricingViewHolder target, View source) {
    this.target = target;

    // The lookup order differs from the field order in PricingViewHolder, but this has no effect
    // since each lookup is independent.
    target.subtotalAmount = Utils.findRequiredViewAsType(source, R.id.subtotal_amount, "field 'subtotalAmount'", TextView.class);
    target.delivery = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'delivery'", TextView.class);
    target.deliveryAmount = Utils.findRequiredViewAsType(source, R.id.delivery_amount, "field 'deliveryAmount'", TextView.class);
    target.taxAmount = Utils.findRequiredViewAsType(source, R.id.tax_amount, "field 'taxAmount'", TextView.class);
    target.gratuity = Utils.findRequiredViewAsType(source, R.id.gratuity, "field 'gratuity'", TextView.class);
    target.gratuityAmount = Utils.findRequiredViewAsType(source, R.id.gratuity_amount, "field 'gratuityAmount'", TextView.class);
    target.subsidy = Utils.findRequiredViewAsType(source, R.id.subsidy, "field 'subsidy'", TextView.class);
    target.subsidyAmount = Utils.findRequiredViewAsType(source, R.id.subsidy_amount, "field 'subsidyAmount'", TextView.class);
    target.promo = Utils.findRequiredViewAsType(source, R.id.promo, "field 'promo'", TextView.class);
    target.promoAmount = Utils.findRequiredViewAsType(source, R.id.promo_amount, "field 'promoAmount'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    PricingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any repeated unbind() fail at the check above.
    this.target = null;

    target.subtotalAmount = null;
    target.delivery = null;
    target.deliveryAmount = null;
    target.taxAmount = null;
    target.gratuity = null;
    target.gratuityAmount = null;
    target.subsidy = null;
    target.subsidyAmount = null;
    target.promo = null;
    target.promoAmount = null;
    target.totalAmount = null;
  }
}
