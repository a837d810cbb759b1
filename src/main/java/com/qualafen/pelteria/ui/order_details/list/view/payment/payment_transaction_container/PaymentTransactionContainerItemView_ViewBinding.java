/*
 * Stores the rv_payment_methods RecyclerView from the source view into
 * PaymentTransactionContainerItemView's field and nulls that field on unbind.
 */
package com.qualafen.pelteria.ui.order_details.list.view.payment.payment_transaction_container;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PaymentTransactionContainerItemView_ViewBinding implements Unbinder {
  private PaymentTransactionContainerItemView target;

  public PaymentTransactionContainerItemView_ViewBinding(
          PaymentTransactionContainerItemView target, View source) {
    this.target = target;

    // Fails at bind time if rv_payment_methods is absent or is not a RecyclerView.
    target.rvPaymentMethods = Utils.findRequiredViewAsType(source, R.id.rv_payment_methods, "field 'rvPaymentMethods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentTransactionContainerItemView target = this.target;
    // Single-use: target is nulled first, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaymentMethods = null;
  }
}
