/*
 * Hosts a vertical list of refund rows drawn by a PaymentDetailAdapter. createAdapter must be
 * called before bindRefunds; otherwise the list gets a null adapter and setItems throws. Each
 * bindRefunds call installs a fresh layout manager, reattaches the same adapter and replaces its
 * items.
 */
package com.qualafen.pelteria.ui.order_details.list.view.payment.payment_refund_container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager;

import app.paymentdetail.PaymentDetailInjector;

import rows.ItemListType6;

import ui.orderdetails.adapters.PaymentDetailAdapter;

public class PaymentRefundContainerItemView extends ConstraintLayout {

    @BindView(R.id.rv_refunds)
    RecyclerView rvRefunds;

    /**
     * Kept across bindRefunds calls and replaced only by a later createAdapter.
     */
    private PaymentDetailAdapter adapter;

    public PaymentRefundContainerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void createAdapter(PaymentDetailInjector.Builder builder) {
        adapter = new PaymentDetailAdapter(getContext(), builder);
    }

    public void bindRefunds(ItemListType6 refunds) {
        rvRefunds.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Attached before setItems so that the items go into the adapter the list is already
        // showing.
        rvRefunds.setAdapter(adapter);
        adapter.setItems(refunds.getItems());
    }
}
