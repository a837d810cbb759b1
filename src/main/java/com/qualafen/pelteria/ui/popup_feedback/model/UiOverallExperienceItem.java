/*
 * Represents the overall-experience feedback step, with feedback item type 1 and a disposition
 * derived from its rating.
 */
package com.qualafen.pelteria.ui.popup_feedback.model;

import app.feedback.model.BaseFeedbackItem;

import org.parceler.Parcel;

@Parcel
public class UiOverallExperienceItem extends BaseFeedbackItem {

    public UiOverallExperienceItem() {

    }

    public UiOverallExperienceItem(String feedbackId, boolean isCommentEnabled) {
        super(feedbackId, isCommentEnabled);
    }

    @Override
    public String getDisposition() {
        // Ratings 0 and 1 are negative, 2 and 3 positive, and any other value, such as 4 or -1,
        // has no disposition.
        switch (getRating()) {
            case 0:
            case 1:
                return "NEGATIVE";
            case 2:
            case 3:
                return "POSITIVE";
            default:
                return null;
        }
    }

    @Override
    public int getFeedbackItemType() {
        return 1;
    }
}
