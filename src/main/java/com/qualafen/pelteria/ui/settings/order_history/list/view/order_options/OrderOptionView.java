/*
 * Shows one option line of an order, a name and a price, filled from either an OrderOption or an
 * OptionDetailModel through the two bind methods. The child TextViews are looked up in
 * onFinishInflate, so neither bind method may run before the layout has finished inflating.
 */
package com.qualafen.pelteria.ui.settings.order_history.list.view.order_options;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import app.password.validation.StringUtils;
import options.OptionDetailModel;
import orderitems.OrderOption;

public class OrderOptionView extends ConstraintLayout {
    @BindView(R.id.tv_option_name)
    TextView tvOptionName;
    @BindView(R.id.tv_option_price)
    TextView tvOptionPrice;

    public OrderOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Hides the whole row and returns early when the option name is empty, leaving the old texts
     * in place but out of sight. Otherwise the row is made visible again, so a row hidden by an
     * earlier bind shows once more.
     */
    public void bindOrderOption(OrderOption item) {
        if (StringUtils.isEmpty(item.getOptionName())) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        tvOptionName.setText(item.getOptionName());

        if (item.isHidePrice()) {
            tvOptionPrice.setVisibility(View.GONE);
        } else {
            tvOptionPrice.setText(item.getOptionPrice());
            tvOptionPrice.setVisibility(View.VISIBLE);
        }
    }

    public void bindOrderItemDetail(OptionDetailModel orderItemDetail) {
        if (StringUtils.isEmpty(orderItemDetail.getName())) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        tvOptionName.setText(orderItemDetail.getName());
        // NORMAL is set explicitly so that a row bound before to an italic detail does not keep
        // that style.
        tvOptionName.setTypeface(null, orderItemDetail.isItalic() ? Typeface.ITALIC: Typeface.NORMAL );
        if (orderItemDetail.isHidePrice()) {
            tvOptionPrice.setVisibility(View.GONE);
        } else {
            tvOptionPrice.setText(orderItemDetail.getPrice());
            tvOptionPrice.setVisibility(View.VISIBLE);
        }
    }
}
