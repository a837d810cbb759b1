/*
 * Shows one restaurant name as a row: the label is looked up once inflation ends, and bindItem
 * then copies the model's name into it.
 */
package com.qualafen.pelteria.ui.order_details.list.view.order_item_detail_container.list.view.restaurant_name;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;

import app.cart.model.RestaurantItemModel;

public class RestaurantItemView extends ConstraintLayout {

    @BindView(R.id.tv_name)
    TextView tvName;

    public RestaurantItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children exist, because binding any earlier would fail to find
        // tv_name.
        ButterKnife.bind(this);
    }

    public void bindItem(RestaurantItemModel itemModel) {
        tvName.setText(itemModel.getName());
    }
}
