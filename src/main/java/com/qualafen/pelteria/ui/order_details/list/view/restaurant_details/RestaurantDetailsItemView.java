/*
 * Shows the restaurant block of the order details list and reports taps on its feedback button.
 * bindRestaurant only forwards the item to the presenter. bindFields, declared by
 * RestaurantDetailsView, writes the item's values into the bound views and decides which optional
 * rows and the button are visible. The presenter must be set before either binding or clicking.
 */
package com.qualafen.pelteria.ui.order_details.list.view.restaurant_details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjector;

import app.password.validation.StringUtils;

import app.di.restaurant.RestaurantDetailsView;

import rows.ItemType0;

import app.di.restaurant.RestaurantDetailsPresenter;

public class RestaurantDetailsItemView extends ConstraintLayout implements RestaurantDetailsView {
    @BindView(R.id.tv_restaurants)
    TextView tvRestaurants;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_spot_location)
    TextView tvSpotLocation;
    @BindView(R.id.bt_leave_feedback)
    View btLeaveFeedback;
    /**
     * Written by RestaurantDetailsItemViewInjector; both bindRestaurant and onLeaveFeedbackClicked
     * need it non-null.
     */
    RestaurantDetailsPresenter presenter;

    public RestaurantDetailsItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void injectMembers(final AndroidInjector<RestaurantDetailsItemView> injector) {
        injector.inject(this);
    }

    public void bindRestaurant(final ItemType0 item) {
        presenter.bindView(item);
    }

    @Override
    public void bindFields(final ItemType0 item) {
        // Unlike the two rows below, these two texts stay visible even when empty.
        tvRestaurants.setText(item.getId());
        tvDeliveryTime.setText(item.getLabel());
        final String accountName = item.getCode();
        tvAccountName.setText(accountName);
        // When StringUtils.isEmpty reports the code empty, the account row becomes GONE so it
        // leaves no blank space. The spot location below follows the same rule.
        tvAccountName.setVisibility(StringUtils.isEmpty(accountName) ? GONE : VISIBLE);
        final String spotLocation = item.getDescription();
        tvSpotLocation.setText(spotLocation);
        tvSpotLocation.setVisibility(StringUtils.isEmpty(spotLocation) ? GONE : VISIBLE);
        // The feedback button appears only for enabled items.
        btLeaveFeedback.setVisibility(item.isEnabled() ? VISIBLE : GONE);
    }

    @OnClick(R.id.bt_leave_feedback)
    public void onLeaveFeedbackClicked() {
        // Reached through the debouncing listener set up in the binding; the presenter decides
        // what leaving feedback does.
        presenter.leaveFeedback();
    }
}
