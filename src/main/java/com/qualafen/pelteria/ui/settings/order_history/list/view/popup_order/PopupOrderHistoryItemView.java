/*
 * Renders one order-history row and forwards clicks on the row and on its feedback button to a
 * presenter. presentItem passes the item to the presenter, while the four bind methods, which
 * implement PopupOrderView, fill the texts and choose which of the rewards points, rewards icon
 * and feedback button are visible. Each bind also rewires the end of the order items text through
 * a ConstraintSet, so it stops at whichever element sits to its right. presenter is never assigned
 * in this class, so it must be set before presentItem is called or any click reaches it.
 */
package com.qualafen.pelteria.ui.settings.order_history.list.view.popup_order;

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
import com.qualafen.pelteria.ui.settings.order_history.model.item.PopupOrderHistoryItem;

import dagger.android.AndroidInjector;

public class PopupOrderHistoryItemView extends ConstraintLayout implements PopupOrderView {

    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.tv_restaurants)
    TextView tvRestaurants;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_visited_time)
    TextView tvVisitedTime;
    @BindView(R.id.tv_rewards_points)
    TextView tvRewardsPoints;
    @BindView(R.id.iv_rewards)
    View ivRewards;
    @BindView(R.id.bt_leave_feedback)
    View btLeaveFeedback;
    @BindView(R.id.tv_order_items)
    TextView tvOrderItems;

    PopupOrderHistoryPresenter presenter;

    public void applyViewBinder(AndroidInjector<PopupOrderHistoryItemView> viewInjector) {
        viewInjector.inject(this);
    }

    public PopupOrderHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void presentItem(PopupOrderHistoryItem item) {
        presenter.present(item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the @BindView fields; until this runs they are null, so binding an item earlier
        // fails.
        ButterKnife.bind(this);
    }

    // Bound to the whole item view
    @OnClick
    public void onPopupOrderHistoryItemClicked() {
        presenter.onItemClicked();
    }

    @Override
    public void bindPlainOrder(PopupOrderHistoryItem item) {
        tvRestaurants.setText(item.getRestaurants());
        tvTotalPrice.setText(item.getTotalPrice());
        tvVisitedTime.setText(item.getVisitedTime());
        // Every bind sets the visibility of the points, icon and button both ways, so whatever a
        // previous item showed is reset. The points text is left as it was, since it is hidden.
        tvRewardsPoints.setVisibility(View.GONE);
        ivRewards.setVisibility(View.GONE);
        tvOrderItems.setText(item.getOrderItems());
        btLeaveFeedback.setVisibility(View.GONE);
        // The end anchor is reconnected on every bind because an earlier call may have tied it to
        // the button or the icon, which are now gone.
        applyPlainLayout();
    }

    @Override
    public void bindFeedbackOrder(PopupOrderHistoryItem item) {
        tvRestaurants.setText(item.getRestaurants());
        tvTotalPrice.setText(item.getTotalPrice());
        tvVisitedTime.setText(item.getVisitedTime());
        tvRewardsPoints.setVisibility(View.GONE);
        ivRewards.setVisibility(View.GONE);
        tvOrderItems.setText(item.getOrderItems());
        btLeaveFeedback.setVisibility(View.VISIBLE);
        applyFeedbackLayout();
    }

    @Override
    public void bindRewardsOrder(PopupOrderHistoryItem item) {
        tvRestaurants.setText(item.getRestaurants());
        tvTotalPrice.setText(item.getTotalPrice());
        tvVisitedTime.setText(item.getVisitedTime());
        tvRewardsPoints.setText(item.getRewardsPoints());
        tvRewardsPoints.setVisibility(View.VISIBLE);
        ivRewards.setVisibility(View.VISIBLE);
        tvOrderItems.setText(item.getOrderItems());
        btLeaveFeedback.setVisibility(View.GONE);
        applyRewardsLayout();
    }

    @Override
    public void bindRewardsFeedbackOrder(PopupOrderHistoryItem item) {
        tvRestaurants.setText(item.getRestaurants());
        tvTotalPrice.setText(item.getTotalPrice());
        tvVisitedTime.setText(item.getVisitedTime());
        tvRewardsPoints.setText(item.getRewardsPoints());
        tvRewardsPoints.setVisibility(View.VISIBLE);
        ivRewards.setVisibility(View.VISIBLE);
        tvOrderItems.setText(item.getOrderItems());
        btLeaveFeedback.setVisibility(View.VISIBLE);
        // With both rewards and feedback shown, the items text ends at the feedback button, the
        // same layout as bindFeedbackOrder, rather than at the rewards icon.
        applyFeedbackLayout();
    }

    @OnClick(R.id.bt_leave_feedback)
    public void onLeaveFeedbackClicked() {
        presenter.onLeaveFeedbackClicked();
    }

    // Ends the order items text at the start of the feedback button
    private void applyFeedbackLayout() {
        ConstraintSet constraintSet = new ConstraintSet();
        // clone copies the current constraints of clRoot, so only the end anchor of the items text
        // changes and every other constraint is kept when applyTo writes the set back.
        constraintSet.clone(clRoot);
        constraintSet.connect(R.id.tv_order_items, ConstraintSet.END, R.id.bt_leave_feedback, ConstraintSet.START);
        constraintSet.applyTo(clRoot);
    }

    // Ends the order items text at the start of the rewards icon
    private void applyRewardsLayout() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(clRoot);
        constraintSet.connect(R.id.tv_order_items, ConstraintSet.END, R.id.iv_rewards, ConstraintSet.START);
        constraintSet.applyTo(clRoot);
    }

    // Ends the order items text at the start of the total price
    private void applyPlainLayout() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(clRoot);
        constraintSet.connect(R.id.tv_order_items, ConstraintSet.END, R.id.tv_total_price, ConstraintSet.START);
        constraintSet.applyTo(clRoot);
    }
}
