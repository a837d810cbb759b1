/*
 * Shows one pricing summary in a list row. The constructor binds the row's TextViews, and bind()
 * copies the subtotal, tax and total text from a DeliveryPricingItem, then shows or hides the
 * delivery, subsidy, promotion and gratuity rows from its flags. Each optional row is a label and
 * amount pair whose visibility is always set together.
 */
package com.qualafen.pelteria.ui.cart.list;

import android.view.View;
import android.widget.TextView;

import app.ui.list.BaseViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;

import app.pricing.DeliveryPricingItem;

public class PricingViewHolder extends BaseViewHolder<DeliveryPricingItem> {

  @BindView(R.id.subtotal_amount)
  TextView subtotalAmount;
  @BindView(R.id.delivery)
  TextView delivery;
  @BindView(R.id.delivery_amount)
  TextView deliveryAmount;
  @BindView(R.id.tax_amount)
  TextView taxAmount;
  @BindView(R.id.subsidy)
  TextView subsidy;
  @BindView(R.id.subsidy_amount)
  TextView subsidyAmount;
  @BindView(R.id.promo)
  TextView promo;
  @BindView(R.id.promo_amount)
  TextView promoAmount;
  @BindView(R.id.gratuity)
  TextView gratuity;
  @BindView(R.id.gratuity_amount)
  TextView gratuityAmount;
  @BindView(R.id.total_amount)
  TextView totalAmount;

  public PricingViewHolder(View itemView) {
    super(itemView);
    // Views must be bound here, before any bind() call, since bind() dereferences every field.
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void bind(DeliveryPricingItem item) {
    subtotalAmount.setText(item.getSubtotal());
    taxAmount.setText(item.getTax());
    totalAmount.setText(item.getTotal());
    // Both branches set visibility explicitly, so a holder first bound to an item that shows
    // delivery and then to one that doesn't ends up with the delivery row hidden.
    if (!item.isShowDelivery()) {
      delivery.setVisibility(View.GONE);
      deliveryAmount.setVisibility(View.GONE);
    } else {
      delivery.setVisibility(View.VISIBLE);
      deliveryAmount.setVisibility(View.VISIBLE);
      deliveryAmount.setText(item.getDeliveryFee());
    }

    subsidy.setVisibility(item.isShowSubsidy() ? View.VISIBLE : View.GONE);
    subsidyAmount.setVisibility(item.isShowSubsidy() ? View.VISIBLE : View.GONE);
    // The amount text is written only when the row is shown; with isShowSubsidy false both views
    // are GONE and any old text stays unseen.
    if (item.isShowSubsidy()) {
      subsidyAmount.setText(item.getSubsidy());
    }

    promo.setVisibility(item.isShowPromotion() ? View.VISIBLE : View.GONE);
    promoAmount.setVisibility(item.isShowPromotion() ? View.VISIBLE : View.GONE);
    if (item.isShowPromotion()) {
      promoAmount.setText(item.getPromotion());
    }

    gratuity.setVisibility(item.isShowGratuity() ? View.VISIBLE : View.GONE);
    gratuityAmount.setVisibility(item.isShowGratuity() ? View.VISIBLE : View.GONE);
    if (item.isShowGratuity()) {
      gratuityAmount.setText(item.getGratuity());
    }
  }
}
