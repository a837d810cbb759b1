/*
 * Displays one ordered item: its quantity, name, price and chosen options. bindItem hands the item
 * to the presenter, which calls showItem back through the CardRequest interface to fill the views.
 * The presenter must be injected and the views bound in onFinishInflate before bindItem runs.
 */
package com.qualafen.pelteria.ui.order_details.list.view.order_item_detail_container.list.view.order_item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjector;

import java.util.List;

import app.password.validation.CollectionUtils;

import app.cart.model.OptionDetailModel;
import app.cart.model.OrderItem;

import orderitemdetail.CardRequest;
import orderoption.OrderOptionAdapter;
import orderitemdetail.TransactionOptions;

public class OrderItemDetailView extends ConstraintLayout implements CardRequest {

    TransactionOptions presenter;

    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_food_item_name)
    TextView tvFoodItemName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.ll_order_item_options)
    LinearLayout llOrderOptions;
    private OrderOptionAdapter optionsAdapter;

    public void inject(AndroidInjector<OrderItemDetailView> injector) {
        injector.inject(this);
    }

    public OrderItemDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void bindItem(OrderItem orderItem) {
        presenter.setItem(orderItem);
    }

    @Override
    public void showItem(OrderItem orderItem) {
        // String.valueOf is needed because setText with an int would be treated as a string
        // resource id.
        tvQuantity.setText(String.valueOf(orderItem.getQuantity()));
        tvFoodItemName.setText(orderItem.getName());

        // A free option hides the price entirely. Other items set VISIBLE explicitly because an
        // earlier call on the same view may have set GONE.
        boolean isNestedItem = orderItem.isFreeOption();
        if (isNestedItem) {
            tvAmount.setVisibility(GONE);
        } else {
            tvAmount.setText(orderItem.getPrice());
            tvAmount.setVisibility(VISIBLE);
        }

        // Builds a new adapter on every call and gives it the options layout to fill.
        optionsAdapter = new OrderOptionAdapter(llOrderOptions);
        List<OptionDetailModel> options = orderItem.getOptions();
        // Each option is reduced to its name, price and free flag before being passed to the
        // adapter.
        optionsAdapter.setOptions(options.stream().map(o -> orderitems.OrderOption.of(o.getName(), o.getPrice(), o.isFreeOption())).collect(java.util.stream.Collectors.toList()));
        // An empty options list hides the options container so no blank area is left under the
        // item.
        llOrderOptions.setVisibility(CollectionUtils.isEmpty(options) ? GONE : VISIBLE);
    }
}
