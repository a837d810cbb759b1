/*
 * Stores PaymentDetailItemView's three labels, found in the source view, into its fields and nulls
 * them again on unbind, which may run only once.
 */
package com.qualafen.pelteria.ui.order_details.list.view.payment.list.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PaymentDetailItemView_ViewBinding implements Unbinder {
  private PaymentDetailItemView target;

  public PaymentDetailItemView_ViewBinding(PaymentDetailItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or is not a TextView, so a layout that lacks any of
    // the three labels fails at bind time.
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentDetailItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayment = null;
    target.tvAmount = null;
    target.tvDate = null;
  }
}
