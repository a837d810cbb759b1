/*
 * Hosts a vertical RecyclerView of pricing rows inside a ConstraintLayout. ButterKnife binds the
 * views once inflation ends. initAdapter builds the adapter from an injector builder. setPricing
 * then attaches a wrap-content vertical layout manager and that adapter, and passes the rows to
 * it. initAdapter must run before setPricing, because adapter is null until it does.
 */
package com.qualafen.pelteria.ui.order_details.list.view.pricing_container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager;

import dispatch.PricingLineItemInjector;

import rows.ItemListType5;

import pricing.PricingItemsAdapter;

public class PricingContainerItemView extends ConstraintLayout {
    /**
     * Created only by initAdapter. Every call to setPricing attaches this same instance again and
     * replaces its items.
     */
    private PricingItemsAdapter adapter;
    @BindView(R.id.rv_pricing_items)
    RecyclerView rvPricingItems;

    public PricingContainerItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void initAdapter(final PricingLineItemInjector.Builder builder) {
        adapter = new PricingItemsAdapter(getContext(), builder);
    }

    public void setPricing(ItemListType5 pricing) {
        rvPricingItems.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        rvPricingItems.setAdapter(adapter);
        adapter.setItems(pricing.getItems());
    }
}
