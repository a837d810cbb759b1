/*
 * Presenter for the feedback-factor step. restoreItem unpacks the item from the fragment
 * arguments, fills the list and title, and registers for service callbacks by feedback id.
 * onAction refreshes the list and title, and dismissFeedback unregisters. toggleOption flips one
 * option's selection in place and asks the view to redraw that row. submit checks the selection
 * and comment, then saves them through the service and advances the navigator. Every method other
 * than restoreItem does nothing while feedbackItem is null.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor;

import android.content.res.Resources;
import android.os.Bundle;

import feedbackfactors.FeedbackFactorsPresenterInterface;
import feedbackfactors.FeedbackFactorsViewInterface;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.models.UiReviewOption;
import com.qualafen.pelteria.ui.popup_feedback.model.UiFeedbackFactorsItem;

import app.password.validation.CollectionUtils;
import app.password.validation.StringUtils;
import app.mirivan.MiriVanContract;
import app.di.popup_feedback.MiriVanView;

import java.util.List;

import org.parceler.Parcels;

public class FeedbackFactorsPresenter implements FeedbackFactorsPresenterInterface, MiriVanContract.PopupCallback {

    private final MiriVanContract feedbackService;
    private final MiriVanView navigator;
    private final FeedbackFactorsViewInterface view;

    private final Resources resources;

    /**
     * Null until restoreItem finds an item, and shared by every other method.
     */
    private UiFeedbackFactorsItem feedbackItem;

    public FeedbackFactorsPresenter(FeedbackFactorsViewInterface view, MiriVanView navigator, MiriVanContract feedbackService,
            Resources resources) {

        this.view = view;
        this.navigator = navigator;
        this.feedbackService = feedbackService;
        this.resources = resources;
    }

    @Override
    public void dismissFeedback() {
        // Unregisters only when restoreItem had an item, which is exactly the case in which it
        // registered.
        if (feedbackItem != null) {
            feedbackService.unregisterCallback(feedbackItem.getFeedbackId());
        }
    }

    @Override
    public void restoreItem(Bundle arguments) {
        // Without arguments, or without the key, this is left null and nothing below runs.
        feedbackItem = arguments != null ? Parcels.unwrap(arguments.getParcelable(FeedbackFactorsFragment.feedbackFactorKey)) : null;

        if (feedbackItem != null) {
            updateTitle();
            // Registered only after updateTitle, so onAction can call updateTitle again knowing
            // feedbackItem is not null.
            feedbackService.registerCallback(feedbackItem.getFeedbackId(), this);
        }
    }

    /**
     * Handles review option selection.
     *
     * @param id review option id
     */
    @Override
    public void toggleOption(Long id) {
        // Covers both a missing item and an item without options, which return early through the
        // isEmpty check below.
        List<UiReviewOption> reviewOptions = feedbackItem != null ? feedbackItem.getReviewOptions() : null;

        // Check if list is null or empty
        if (CollectionUtils.isEmpty(reviewOptions)) {
            return;
        }

        for (int i = 0; i < reviewOptions.size(); i++) {
            UiReviewOption item = reviewOptions.get(i);

            // Options with a null id never match, so a null id argument toggles nothing.
            if (item.getId() != null && item.getId().equals(id)) {
                // Flips the flag on the shared list in place; for example, option id 7 at index 2
                // goes from false to true, and row 2 is redrawn.
                item.setSelected(!item.isSelected());

                view.refreshItem(i);

                // Check if this choice sets the focus in comment box
                if (item.isOther()) {
                    view.requestCommentFocus();
                }
                // Only the first option with a matching id is toggled.
                break;
            }
        }
    }

    @Override
    public void onAction() {
        // Service callback: redraws the options and title from the current item.
        updateTitle();
    }

    /**
     * Checks the option selection and the comment field. Saves the inputs and finishes the flow if the checks pass,
     * otherwise shows an error.
     */
    @Override
    public void submit(String comment) {
        if (feedbackItem != null) {
            // The checks run in order, so a missing selection is reported before a missing "other"
            // comment.
            if (!feedbackItem.hasAtLeastOneSelectedReviewOption()) {
                // Make sure at least one option is selected
                navigator.showMessage(resources.getString(R.string.error_title), resources.getString(R.string.please_select_one_reason));
            } else if (feedbackItem.isOtherSelected() && StringUtils.isEmpty(comment)) {
                navigator.showMessage(resources.getString(R.string.error_title), resources.getString(R.string.please_add_comment));
            } else {
                String itemId = feedbackItem.getFeedbackId();

                // Saves the in-place selection state and the comment under the same feedback id,
                // then moves the flow on.
                feedbackService.selectReviews(itemId, feedbackItem.getReviewOptions());
                feedbackService.updateComment(itemId, comment);
                navigator.advance();
            }
        }
    }

    /**
     * Needs a non-null feedbackItem; both callers, restoreItem and onAction, reach it only after
     * the item was set.
     */
    private void updateTitle() {
        view.showReviewOptions(feedbackItem.getReviewOptions());

        String reviewDisposition = feedbackItem.getFeedbackDisposition();

        if (!StringUtils.isEmpty(reviewDisposition)) {
            // Any value other than POSITIVE or NEGATIVE, or an empty one, leaves the current title
            // unchanged.
            switch (reviewDisposition) {
                case "POSITIVE":
                    view.showTitle(resources.getString(R.string.what_did_you_like));
                    break;
                case "NEGATIVE":
                    view.showTitle(resources.getString(R.string.what_could_be_better));
                    break;
            }
        }
    }
}
