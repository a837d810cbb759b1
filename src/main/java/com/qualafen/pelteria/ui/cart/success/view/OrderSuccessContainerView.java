/*
 * A card that lists order items in a RecyclerView, with a header and footer text above and below
 * it. Child views are bound in onFinishInflate. setItemListener builds the adapter and sets up the
 * list, and bindOrderInfo fills the list and both texts. Items appear only if setItemListener ran
 * before bindOrderInfo; otherwise only the header and footer are filled.
 */
package com.qualafen.pelteria.ui.cart.success.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.cart.list.view.delivery_item.DeliveryItemAdapter;
import com.qualafen.pelteria.ui.cart.success.OrderSuccessAdapter;
import com.qualafen.pelteria.ui.cart.success.model.OrderSuccessInfo;

public class OrderSuccessContainerView extends CardView {

    @BindView(R.id.rv_order_items)
    RecyclerView rv;
    @BindView(R.id.tv_order_time)
    TextView tvHeader;
    @BindView(R.id.tv_order_location)
    TextView tvFooter;

    private OrderSuccessAdapter adapter;

    public OrderSuccessContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until inflation has finished, so the child ids can be found.
        ButterKnife.bind(this);
    }

    public void setItemListener(DeliveryItemAdapter.Listener listener) {
        // Each call builds a new adapter, so items set on an earlier adapter are not carried over.
        adapter = new OrderSuccessAdapter(getContext(), listener);
        setupRecyclerView();
    }

    public void bindOrderInfo(OrderSuccessInfo orderInfo) {

        // With no adapter yet, the items are skipped without error, while the header and footer
        // below are still set.
        if (adapter != null) adapter.setItems(orderInfo.getItems());
        tvHeader.setText(orderInfo.getHeader());

        // The footer is made visible on every bind, whatever its text, even an empty one.
        tvFooter.setVisibility(VISIBLE);
        tvFooter.setText(orderInfo.getFooter());
    }


    private void setupRecyclerView() {
        // A vertical divider draws lines between rows. Its default drawable is replaced by
        // cart_divider.
        final DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable verticalDivider = ContextCompat.getDrawable(getContext(), R.drawable.cart_divider);
        divider.setDrawable(verticalDivider);

        // Vertical layout, not reversed, so the first item sits at the top.
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv.addItemDecoration(divider);
        rv.setAdapter(adapter);
    }
}
