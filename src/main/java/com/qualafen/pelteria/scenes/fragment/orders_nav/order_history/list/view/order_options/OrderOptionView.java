/*
 * Shows one option of an ordered item as a name and a price. bindOption takes a plain order
 * option, and bindDetailedOption also applies indentation and font style. Both hide the whole row
 * when the name is empty and hide the price when the option asks for it.
 */
package com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.order_options;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;

import app.password.validation.StringUtils;

import options.OptionDetailModel;

import orderitems.OrderOption;

public class OrderOptionView extends ConstraintLayout {

    @BindView(R.id.tv_option_name) TextView tvOptionName;

    @BindView(R.id.tv_option_price) TextView tvOptionPrice;

    public OrderOptionView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    public void bindOption(OrderOption option) {

        // An empty name hides the whole row and returns before either text view is touched.
        if (StringUtils.isEmpty(option.getOptionName())) {

            setVisibility(GONE);

            return;
        }

        tvOptionName.setText(option.getOptionName());

        if (option.isHidePrice()) {

            tvOptionPrice.setVisibility(GONE);
        } else {

            tvOptionPrice.setText(option.getOptionPrice());
            // Visible is set again because an earlier call on this view may have set the price to
            // GONE.
            tvOptionPrice.setVisibility(VISIBLE);
        }
    }

    public void bindDetailedOption(OptionDetailModel option) {
        if (StringUtils.isEmpty(option.getName())) {
            setVisibility(GONE);

            return;
        }

        if (option.isIndented()) {
            final int horizontalPaddingDp = 20;

            final float scale = getContext().getResources().getDisplayMetrics().density;

            // Converts 20 dp to pixels: at density 2.0, 20 × 2 + 0.5 = 40.5, which rounds to 41
            // px.
            int paddingPx = Math.round(horizontalPaddingDp * scale + 0.5f);

            tvOptionName.setPadding(paddingPx, 0, 0, 0);
        }

        tvOptionName.setText(option.getName());

        tvOptionName.setTypeface(null, option.isItalic() ? Typeface.ITALIC : Typeface.NORMAL);

        if (option.isBold()) {
            // This replaces the style set just above, so a bold option shows bold without italic.
            tvOptionName.setTypeface(null, Typeface.BOLD);
        }

        if (option.isHidePrice()) {

            tvOptionPrice.setVisibility(GONE);
        } else {

            tvOptionPrice.setText(option.getPrice());
            tvOptionPrice.setVisibility(VISIBLE);
        }
    }
}
