/*
 * Shows one points-change row in an order history list using four text views. Filling is split:
 * setItem only hands the item to the injected presenter, while showIdle and showActive, from
 * ItemEventTarget, write the item into the views. The views are bound in onFinishInflate, and the
 * presenter arrives through injectMembers or RewardsPointsChangePresenterInjector, so both must be
 * done before setItem.
 */
package com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.rewards_points_change;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.rewards.ItemEventHandler;
import app.rewards.ItemEventTarget;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjector;

import orderitems.ItemWithLabel;

public class RewardsPointsChangeItemView extends ConstraintLayout
                                         implements ItemEventTarget {

    @BindView(R.id.tv_summary_title)
    TextView tvSummaryTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_points_value)
    TextView tvPointsValue;
    @BindView(R.id.tv_coupon_value)
    TextView tvCouponValue;

    /**
     * Null until injected, so setItem throws NullPointerException if it runs first.
     */
    ItemEventHandler presenter;

    public RewardsPointsChangeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void injectMembers(AndroidInjector<RewardsPointsChangeItemView> injector) {
        injector.inject(this);
    }

    public void setItem(ItemWithLabel item) {
        presenter.handle(item);
    }

    @Override
    public void showIdle(ItemWithLabel item) {
        tvSummaryTitle.setText(item.getId());
        tvDate.setText(item.getTitle());
        tvPointsValue.setText(item.getSubtitle());
        tvCouponValue.setText(item.getLabel());
        // Set back to VISIBLE because showActive sets this view to GONE, and without this the
        // label would stay hidden after a switch back to idle.
        tvCouponValue.setVisibility(VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation ends, so the four bound fields stay null until
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    public void showActive(ItemWithLabel item) {
        tvSummaryTitle.setText(item.getId());
        tvDate.setText(item.getTitle());
        tvPointsValue.setText(item.getSubtitle());
        tvCouponValue.setVisibility(GONE);
    }
}
