/*
 * Shows one pricing row as a name and an amount. bindLineItem only forwards the row to the
 * injected Handler2. The three Callbacks methods each write the same name and amount texts and
 * differ only in the colors they apply. Views are bound when inflation finishes, and presenter
 * must be set before any row is bound.
 */
package com.qualafen.pelteria.ui.order_details.list.view.pricing_container.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjector;

import dispatch.Callbacks;
import dispatch.Handler2;

import rows.PriceRow;

public class PricingLineItemView extends RelativeLayout implements Callbacks {
    /**
     * Written from outside by PricingLineItemPresenterInjector; bindLineItem dereferences it, so
     * it must be set first.
     */
    Handler2 presenter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    public PricingLineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    public void onPrimary(PriceRow lineItem) {
        tvName.setText(lineItem.getName());
        tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

        tvAmount.setText(lineItem.getAmount());
        tvAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    @Override
    public void onSecondary(PriceRow lineItem) {
        tvName.setText(lineItem.getName());
        tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));

        tvAmount.setText(lineItem.getAmount());
        tvAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.success));
    }

    @Override
    public void onFallback(PriceRow lineItem) {
        tvName.setText(lineItem.getName());
        tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));

        tvAmount.setText(lineItem.getAmount());
        tvAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
    }

    /**
     * Runs the given dagger injector against this view.
     */
    public void injectMembers(final AndroidInjector<PricingLineItemView> injector) {
        injector.inject(this);
    }

    public void bindLineItem(final PriceRow lineItem) {
        presenter.handle(lineItem);
    }
}
