/*
 * Shows one delivery order in the order history list as a row of four text fields, and sends row
 * taps to its presenter. The text views are bound once inflation finishes. loadOrder hands the
 * item to the presenter, while bindItem writes the title, footer, description and subtitle into
 * the row.
 */
package com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.delivery_order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;

import app.delivery.di.BindingHost;
import app.delivery.di.ItemBinding;

import dagger.android.AndroidInjector;

import orderitems.ItemDetails;

public class DeliveryOrderHistoryItemView extends ConstraintLayout
        implements BindingHost {

    @BindView(R.id.tv_restaurants) TextView tvRestaurants;
    @BindView(R.id.tv_total_price) TextView tvTotalPrice;
    @BindView(R.id.tv_delivery_time) TextView tvDeliveryTime;
    @BindView(R.id.tv_order_items) TextView tvOrderItems;

    public DeliveryOrderHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Package-private so the presenter binder in this package can set it; loadOrder and the click
     * handler call it with no null check, so it must be set before either runs.
     */
    ItemBinding presenter;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void inject(AndroidInjector<DeliveryOrderHistoryItemView> androidInjector) {
        androidInjector.inject(this);
    }

    @Override
    public void bindItem(ItemDetails order) {
        tvRestaurants.setText(order.getTitle());
        tvTotalPrice.setText(order.getFooter());
        tvDeliveryTime.setText(order.getDescription());
        tvOrderItems.setText(order.getSubtitle());
    }

    @OnClick public void onDeliveryOrderHistoryItemClicked() {
        presenter.openOrderDetails();
    }

    public void loadOrder(ItemDetails delivery) {
        presenter.bind(delivery);
    }

}
