/*
 * Turns the fragment's rating actions into repository writes and navigation for one order item.
 * loadItem must run first: it unwraps the UiRateOrderItem from the fragment's arguments into
 * rateOrderItem, which every other method reads for the feedback id and the comment setting. A
 * thumbs choice records the answer at once and either shows the comment field or advances;
 * submitFeedback saves the comment and records the checked answer again before advancing.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.rate_order_item;

import android.content.res.Resources;
import android.os.Bundle;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.popup_feedback.model.UiRateOrderItem;

import rateorderitem.RateOrderItemActions;
import rateorderitem.RateOrderItemView;

import app.mirivan.MiriVanContract;

import org.parceler.Parcels;

import app.di.popup_feedback.MiriVanView;

public class RateOrderItemPresenter implements RateOrderItemActions {

    private final Resources resources;
    private final RateOrderItemView view;
    private final MiriVanView navigator;
    private final MiriVanContract feedbackRepository;

    private UiRateOrderItem rateOrderItem;

    public RateOrderItemPresenter(RateOrderItemView view, MiriVanView navigator, MiriVanContract feedbackRepository,
                                  Resources resources) {
        this.view = view;
        this.navigator = navigator;
        this.feedbackRepository = feedbackRepository;
        this.resources = resources;
    }

    @Override
    public void submitFeedback(int checkedRadioButtonId, String feedback) {
        String feedbackId = rateOrderItem.getFeedbackId();

        // The comment is saved before the rating is checked, so it is stored even when no option
        // is selected and the error message is shown.
        feedbackRepository.updateComment(feedbackId, feedback);

        switch (checkedRadioButtonId) {
            case R.id.rb_thumbs_down:
                // Answer codes are 0 for thumbs down and 1 for thumbs up, the same codes
                // UiRateOrderItem.getDisposition maps.
                feedbackRepository.answerItem(feedbackId, 0);
                navigator.advance();
                break;
            case R.id.rb_thumbs_up:
                feedbackRepository.answerItem(feedbackId, 1);
                navigator.advance();
                break;
            default:
                navigator.showMessage(resources.getString(R.string.error_title), resources.getString(R.string.please_tell_us_about_food));
                break;
        }
    }

    @Override
    public void loadItem(Bundle arguments) {
        if (arguments != null) {
            rateOrderItem = Parcels.unwrap(arguments.getParcelable(RateOrderItemFragment.RATE_ORDER_ITEM_KEY));
        } else {
            rateOrderItem = null;
        }
        // The restaurant name is formatted into a string resource rather than shown bare.
        String restaurantTitle = resources.getString(R.string.how_was_food_from_restaurant, rateOrderItem.getRestaurantName());
        String itemTitle = rateOrderItem.getItemName();
        view.showItemInfo(restaurantTitle, itemTitle);
    }

    @Override
    public void thumbsUp() {
        feedbackRepository.answerItem(rateOrderItem.getFeedbackId(), 1);
        // With comments enabled the user stays on this screen and advances only through
        // submitFeedback.
        if (rateOrderItem.isCommentEnabled()) {
            view.showCommentField();
        } else {
            navigator.advance();
        }
    }

    @Override
    public void thumbsDown() {
        feedbackRepository.answerItem(rateOrderItem.getFeedbackId(), 0);
        if (rateOrderItem.isCommentEnabled()) {
            view.showCommentField();
        } else {
            navigator.advance();
        }
    }
}
