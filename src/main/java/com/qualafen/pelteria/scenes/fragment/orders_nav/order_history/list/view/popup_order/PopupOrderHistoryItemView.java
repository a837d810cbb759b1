/*
 * Shows one popup order in the order history list in one of four states. Each state method fills
 * the title, total, visit time and item text. It then sets which of the rewards points, rewards
 * icon and feedback button are visible, and reconnects the end of the item text to the element
 * beside it in that state. Taps on the feedback button and on the row go to the presenter, and
 * loadOrder passes the item to the presenter instead of writing it into the views.
 */
package com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.popup_order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjector;

import orderitems.ItemWithPrice;

import app.di.popup_order.ItemNavigator;

import app.di.popup_order.ItemPresenter;

public class PopupOrderHistoryItemView extends ConstraintLayout implements ItemNavigator
{

    @BindView(R.id.cl_root) ConstraintLayout clRoot;
    @BindView(R.id.tv_restaurants) TextView tvRestaurants;
    @BindView(R.id.tv_total_price) TextView tvTotalPrice;
    @BindView(R.id.tv_visited_time) TextView tvVisitedTime;
    @BindView(R.id.tv_rewards_points) TextView tvRewardsPoints;
    @BindView(R.id.iv_rewards) View ivRewards;
    @BindView(R.id.bt_leave_feedback) View btLeaveFeedback;
    @BindView(R.id.tv_order_items) TextView tvOrderItems;

    public PopupOrderHistoryItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Package-private so the presenter binder can set it; loadOrder and both click handlers call
     * it with no null check.
     */
    ItemPresenter presenter;

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void inject(AndroidInjector<PopupOrderHistoryItemView> androidInjector)
    {
        androidInjector.inject(this);
    }

    @Override
    public void showEmptyState(ItemWithPrice order)
    {
        tvRestaurants.setText(order.getTitle());
        tvTotalPrice.setText(order.getFooter());
        tvVisitedTime.setText(order.getDescription());
        // The rewards text comes from the item's price. This state shows rewards but no feedback
        // button, so the item text ends at the rewards icon.
        tvRewardsPoints.setText(order.getPrice());
        tvRewardsPoints.setVisibility(VISIBLE);
        ivRewards.setVisibility(VISIBLE);
        tvOrderItems.setText(order.getSubtitle());
        btLeaveFeedback.setVisibility(GONE);
        constrainItemsToRewards();
    }

    @Override
    public void showDisabledState(ItemWithPrice order)
    {
        tvRestaurants.setText(order.getTitle());
        tvTotalPrice.setText(order.getFooter());
        tvVisitedTime.setText(order.getDescription());
        // Disabled shows neither rewards nor feedback, and the item text stretches to the total
        // price.
        tvRewardsPoints.setVisibility(GONE);
        ivRewards.setVisibility(GONE);
        tvOrderItems.setText(order.getSubtitle());
        btLeaveFeedback.setVisibility(GONE);
        constrainItemsToPrice();
    }

    @Override
    public void showEnabledState(ItemWithPrice order)
    {
        tvRestaurants.setText(order.getTitle());
        tvTotalPrice.setText(order.getFooter());
        tvVisitedTime.setText(order.getDescription());
        tvRewardsPoints.setVisibility(GONE);
        ivRewards.setVisibility(GONE);
        tvOrderItems.setText(order.getSubtitle());
        // Enabled shows the feedback button without rewards; the rewards text is not rewritten,
        // only hidden.
        btLeaveFeedback.setVisibility(VISIBLE);
        constrainItemsToFeedback();
    }

    @Override
    public void showLoadedState(ItemWithPrice order)
    {
        tvRestaurants.setText(order.getTitle());
        tvTotalPrice.setText(order.getFooter());
        tvVisitedTime.setText(order.getDescription());
        tvRewardsPoints.setText(order.getPrice());
        tvRewardsPoints.setVisibility(VISIBLE);
        ivRewards.setVisibility(VISIBLE);
        tvOrderItems.setText(order.getSubtitle());
        btLeaveFeedback.setVisibility(VISIBLE);
        // Loaded shows rewards and feedback together, and the item text ends at the button.
        constrainItemsToFeedback();
    }

    private void constrainItemsToFeedback()
    {
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning first copies the root's current constraints, so only the item text's end edge
        // changes and its other constraints stay.
        constraintSet.clone(clRoot);
        // Ties the item text's end edge to the feedback button's start edge, so the text stops
        // where the button begins.
        constraintSet.connect(R.id.tv_order_items, ConstraintSet.END, R.id.bt_leave_feedback, ConstraintSet.START);
        constraintSet.applyTo(clRoot);
    }

    private void constrainItemsToRewards()
    {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(clRoot);
        // Same step as above, ending the item text where the rewards icon begins.
        constraintSet.connect(R.id.tv_order_items, ConstraintSet.END, R.id.iv_rewards, ConstraintSet.START);
        constraintSet.applyTo(clRoot);
    }

    private void constrainItemsToPrice()
    {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(clRoot);
        // Here the item text ends where the total price begins, which is used when neither rewards
        // nor feedback is shown.
        constraintSet.connect(R.id.tv_order_items, ConstraintSet.END, R.id.tv_total_price, ConstraintSet.START);
        constraintSet.applyTo(clRoot);
    }

    public void loadOrder(ItemWithPrice popup)
    {
        presenter.bind(popup);
    }

    /**
     * The feedback button and the row as a whole have separate listeners: the button opens the
     * feedback form and the row opens the order details.
     */
    @OnClick(R.id.bt_leave_feedback) public void onLeaveFeedbackClicked()
    {
        presenter.openFeedbackForm();
    }

    @OnClick public void onPopupOrderHistoryItemClicked()
    {
        presenter.openOrderDetails();
    }
}
