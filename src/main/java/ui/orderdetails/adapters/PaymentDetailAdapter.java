/*
 * List adapter showing CardPaymentInfo rows, each inflated from item_payment_detail and given its
 * own PaymentDetailInjector before binding. The component is built in createViewHolder, once per
 * created view, while bindViewHolder just hands the row's payment to the view through
 * onPaymentSelected.
 */
package ui.orderdetails.adapters;

import android.content.Context;
import android.view.View;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.order_details.list.view.payment.list.view.PaymentDetailItemView;

import app.paymentdetail.PaymentDetailInjector;

import app.ui.list.BaseViewHolder;

import rows.CardPaymentInfo;

import adapter.BaseAdapter;

public class PaymentDetailAdapter extends BaseAdapter<CardPaymentInfo, PaymentDetailAdapter.PaymentDetailViewHolder> {

  private final PaymentDetailInjector.Builder paymentDetailViewFactory;

  public PaymentDetailAdapter(Context context, PaymentDetailInjector.Builder paymentDetailViewFactory) {
    super(context);
    this.paymentDetailViewFactory = paymentDetailViewFactory;
  }

  @Override public int getLayoutRes(int viewType) {
    return R.layout.item_payment_detail;
  }

  @Override public PaymentDetailViewHolder createViewHolder(View itemView, int viewType) {
    // The layout root must be a PaymentDetailItemView, or this cast throws ClassCastException.
    PaymentDetailItemView paymentDetailView = (PaymentDetailItemView) itemView;
    // Injection happens only here, before the holder exists, so a reused view keeps the component
    // it got here across later binds.
    PaymentDetailInjector appComponent = (PaymentDetailInjector) paymentDetailViewFactory.create(paymentDetailView);
    paymentDetailView.inject(appComponent);
    return new PaymentDetailViewHolder(paymentDetailView);
  }

  /**
   * idx is not passed on; the view receives only the payment for the row.
   */
  @Override protected void bindViewHolder(PaymentDetailViewHolder holder, CardPaymentInfo payment, int idx) {
    holder.bindPaymentDetail(payment);
  }

  static class PaymentDetailViewHolder extends BaseViewHolder<CardPaymentInfo> {
    private final PaymentDetailItemView paymentDetailView;

    PaymentDetailViewHolder(PaymentDetailItemView paymentDetailView) {
      super(paymentDetailView);
      this.paymentDetailView = paymentDetailView;
    }

    protected void bindPaymentDetail(CardPaymentInfo paymentDetail) {
      paymentDetailView.onPaymentSelected(paymentDetail);
    }
  }
}
