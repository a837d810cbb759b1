/*
 * Works like the refund container but for ItemListType4 rows. createAdapter builds a
 * PaymentDetailAdapter from the injector builder, and bindTransactions then shows the items in a
 * vertical list. Calling bindTransactions first leaves the list with no adapter and throws on
 * setItems.
 */
package com.qualafen.pelteria.ui.order_details.list.view.payment.payment_transaction_container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager;

import app.paymentdetail.PaymentDetailInjector;

import rows.ItemListType4;

import ui.orderdetails.adapters.PaymentDetailAdapter;

public class PaymentTransactionContainerItemView extends ConstraintLayout {

    @BindView(R.id.rv_payment_methods)
    RecyclerView rvPaymentMethods;

    /**
     * Survives repeated bindTransactions calls.
     */
    private PaymentDetailAdapter adapter;

    public PaymentTransactionContainerItemView(Context context, AttributeSet attrs) {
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

    public void bindTransactions(ItemListType4 itemListType4) {
        // A new layout manager is created on every bind, and the false flag keeps items in
        // top-to-bottom order.
        rvPaymentMethods.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvPaymentMethods.setAdapter(adapter);
        adapter.setItems(itemListType4.getItems());
    }

}
