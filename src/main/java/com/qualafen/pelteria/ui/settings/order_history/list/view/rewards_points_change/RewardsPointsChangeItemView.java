/*
 * Displays one rewards points change row, with a title, a date, a points value and an optional
 * coupon value. presentItem hands the item to presenter, and the two bind methods of
 * RewardsPointsChangeView fill the row; only bindCouponChange shows the coupon text. presenter is
 * not assigned here, so it must be set before presentItem is called, and the TextViews exist only
 * after onFinishInflate.
 */
package com.qualafen.pelteria.ui.settings.order_history.list.view.rewards_points_change;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.settings.order_history.model.item.RewardsPointsChange;

import dagger.android.AndroidInjector;

public class RewardsPointsChangeItemView extends ConstraintLayout implements RewardsPointsChangeView {

    @BindView(R.id.tv_summary_title)
    TextView tvSummaryTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_points_value)
    TextView tvPointsValue;
    @BindView(R.id.tv_coupon_value)
    TextView tvCouponValue;

    RewardsPointsChangePresenter presenter;

    public void applyViewBinder(AndroidInjector<RewardsPointsChangeItemView> viewInjector) {
        viewInjector.inject(this);
    }

    public RewardsPointsChangeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void presentItem(RewardsPointsChange item) {
        presenter.present(item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    public void bindPlainChange(RewardsPointsChange item) {
        tvSummaryTitle.setText(item.getSummaryTitle());
        tvDate.setText(item.getDate());
        tvPointsValue.setText(item.getPointsValue());
        // Only the visibility is changed, so the coupon text from an earlier bindCouponChange
        // stays in the hidden view; bindCouponChange sets it again before showing it.
        tvCouponValue.setVisibility(View.GONE);
    }

    @Override
    public void bindCouponChange(RewardsPointsChange item) {
        tvSummaryTitle.setText(item.getSummaryTitle());
        tvDate.setText(item.getDate());
        tvPointsValue.setText(item.getPointsValue());
        tvCouponValue.setText(item.getCouponValue());
        tvCouponValue.setVisibility(View.VISIBLE);
    }
}
