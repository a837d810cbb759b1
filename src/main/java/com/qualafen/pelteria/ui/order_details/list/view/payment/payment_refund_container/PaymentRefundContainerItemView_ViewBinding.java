/*
 * Stores the rv_refunds RecyclerView from the source view into PaymentRefundContainerItemView's
 * field and nulls that field on unbind.
 */
package com.qualafen.pelteria.ui.order_details.list.view.payment.payment_refund_container;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PaymentRefundContainerItemView_ViewBinding implements Unbinder {
  private PaymentRefundContainerItemView target;

  public PaymentRefundContainerItemView_ViewBinding(PaymentRefundContainerItemView target,
          View source) {
    this.target = target;

    // Fails at bind time if rv_refunds is absent or is not a RecyclerView.
    target.rvRefunds = Utils.findRequiredViewAsType(source, R.id.rv_refunds, "field 'rvRefunds'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentRefundContainerItemView target = this.target;
    // Unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRefunds = null;
  }
}
