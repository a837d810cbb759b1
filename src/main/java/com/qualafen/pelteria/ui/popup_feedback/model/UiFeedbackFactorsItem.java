/*
 * Holds one feedback step that offers positive and negative review options and exposes the list
 * matching the chosen disposition. feedbackDisposition starts null in both constructors and is set
 * later through setFeedbackDisposition; until then getReviewOptions, and therefore both selection
 * checks, see an empty list. The public fields and no-argument constructor let the Parceler code
 * create the object and fill it directly.
 */
package com.qualafen.pelteria.ui.popup_feedback.model;

import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.models.UiReviewOption;

import app.password.validation.StringUtils;

import app.feedback.model.FeedbackItem;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class UiFeedbackFactorsItem implements FeedbackItem {

    public static final String POSITIVE_DISPOSITION = "POSITIVE";
    public static final String NEGATIVE_DISPOSITION = "NEGATIVE";

    public String feedbackDisposition;
    public String feedbackId;

    public List<UiReviewOption> positiveReviewOptions;
    public List<UiReviewOption> negativeReviewOptions;

    public UiFeedbackFactorsItem() {

    }

    public UiFeedbackFactorsItem(String feedbackId,
                                 List<UiReviewOption> positiveReviewOptions,
                                 List<UiReviewOption> negativeReviewOptions) {
        this.feedbackId = feedbackId;
        this.positiveReviewOptions = positiveReviewOptions;
        this.negativeReviewOptions = negativeReviewOptions;
    }

    public String getFeedbackDisposition() {
        return feedbackDisposition;
    }

    @Override
    public String getFeedbackId() {
        return feedbackId;
    }

    @Override
    public int getFeedbackItemType() {
        // Type code 2, distinct from 0 for UiRateOrderItem and 1 for UiOverallExperienceItem.
        return 2;
    }

    public List<UiReviewOption> getReviewOptions() {
        if (!StringUtils.isEmpty(feedbackDisposition)) {
            switch (feedbackDisposition) {
                case POSITIVE_DISPOSITION:
                    return positiveReviewOptions;
                case NEGATIVE_DISPOSITION:
                    return negativeReviewOptions;
            }
        }

        // A new list on each call, so adding to it changes nothing stored on the item.
        return new ArrayList<>();
    }

    public boolean hasAtLeastOneSelectedReviewOption() {
        for (UiReviewOption reviewOption : getReviewOptions()) {
            if (reviewOption.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public boolean isOtherSelected() {
        for (UiReviewOption reviewOption : getReviewOptions()) {
            // Only the first option marked as other decides the result; later ones are not
            // checked.
            if (reviewOption.isOther()) {
                return reviewOption.isSelected();
            }
        }
        return false;
    }

    public void setFeedbackDisposition(String disposition) {
        this.feedbackDisposition = disposition;
    }
}
