/*
 * Hosts a vertical RecyclerView that lists one restaurant's order items. createAdapter must run
 * before bindRestaurant. On each call, bindRestaurant reattaches a new layout manager and the same
 * adapter, then replaces the adapter's items.
 */
package com.qualafen.pelteria.ui.order_details.list.view.order_item_detail_container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager;

import orderdetails.OrderItemDetailAdapter;

import orderitemdetail.FeedbackComponent;

import rows.ItemListType7;

public class OrderDetailsRestaurantContainerItemView extends ConstraintLayout {

    @BindView(R.id.rv_restaurant_items)
    RecyclerView rvItems;
    private OrderItemDetailAdapter itemsAdapter;

    public OrderDetailsRestaurantContainerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Builds the adapter from the builder. Calling it again replaces the adapter together with any
     * items it held.
     */
    public void createAdapter(FeedbackComponent.RestaurantContainerBuilder builder) {
        itemsAdapter = new OrderItemDetailAdapter(getContext(), builder);
        rvItems.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvItems.setAdapter(itemsAdapter);
    }

    public void bindRestaurant(ItemListType7 restaurant) {
        // Sets the layout manager and adapter again on each bind. itemsAdapter is null until
        // createAdapter has run, so binding first would throw at setItems.
        rvItems.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvItems.setAdapter(itemsAdapter);
        itemsAdapter.setItems(restaurant.getItems());
    }
}
