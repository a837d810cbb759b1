/*
 * Shows one order item for a thumbs-up or thumbs-down rating and passes each user action to the
 * presenter, which in turn drives the view through showItemInfo and showCommentField. newInstance
 * wraps the item into the arguments bundle, onAttach injects the presenter, and onViewCreated
 * hands that bundle to presenter.loadItem. The presenter must be set by then, since every callback
 * dereferences it.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.rate_order_item;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.popup_feedback.fragments.abs.AbsMiriVanFragment;
import com.qualafen.pelteria.ui.popup_feedback.model.UiRateOrderItem;

import rateorderitem.RateOrderItemActions;
import rateorderitem.RateOrderItemView;

import dagger.android.support.AndroidSupportInjection;

import org.parceler.Parcels;

public class RateOrderItemFragment extends AbsMiriVanFragment implements RateOrderItemView {

    protected static final String RATE_ORDER_ITEM_KEY = RateOrderItemFragment.class.getCanonicalName() + ".rateOrderItem";

    /**
     * Package-private so RateOrderItemFragmentInjector can assign it.
     */
    RateOrderItemActions presenter;

    @BindView(R.id.scroll_view) ScrollView scrollView;
    @BindView(R.id.tv_restaurant_title) TextView tvRestaurantTitle;
    @BindView(R.id.tv_item) TextView tvItem;
    @BindView(R.id.rg_ratings_options) RadioGroup rgRatingsOptions;

    private void scrollToBottom() {
        // ScrollView clamps scrollTo to its content range, so passing the view's bottom edge as
        // the offset lands at the end of the content.
        scrollView.scrollTo(0, scrollView.getBottom());
    }

    private void onCommentFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // Scroll a moment after the comment field gains focus
            new Handler().postDelayed(this::scrollToBottom, 300);
        }
    }

    public static RateOrderItemFragment newInstance(UiRateOrderItem rateOrderItem) {
        RateOrderItemFragment instance = new RateOrderItemFragment();
        Bundle arguments = new Bundle();
        // The presenter's loadItem unwraps the item with this same key.
        arguments.putParcelable(RATE_ORDER_ITEM_KEY, Parcels.wrap(rateOrderItem));
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void submitFeedback() {
        // RadioGroup returns -1 when nothing is checked; the presenter then shows an error instead
        // of advancing.
        int checkedRadioButtonId = rgRatingsOptions.getCheckedRadioButtonId();
        String comment = etFeedback.getText().toString();
        presenter.submitFeedback(checkedRadioButtonId, comment);
    }

    @Override
    public void onAttach(Context context) {
        // Injecting before super.onAttach makes the presenter available to every later lifecycle
        // callback.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rate_order_item, container, false);
    }

    @OnClick(R.id.rb_thumbs_down)
    public void onThumbsDownClick() {
        presenter.thumbsDown();
    }

    @OnClick(R.id.rb_thumbs_up)
    public void onThumbsUpClick() {
        presenter.thumbsUp();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.loadItem(getArguments());
    }

    @Override
    public void showItemInfo(String restaurantName, String itemName) {
        tvRestaurantTitle.setText(restaurantName);
        tvItem.setText(itemName);
    }

    @Override
    public void showCommentField() {
        etFeedback.setVisibility(View.VISIBLE);
        tvCharacters.setVisibility(View.VISIBLE);
        // The focus listener is attached only once the comment field is shown, so the delayed
        // scroll never fires for a hidden field.
        etFeedback.setOnFocusChangeListener(this::onCommentFocusChanged);
    }
}
