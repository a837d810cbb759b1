/*
 * Carries one ordered item to rate, adding subject id, restaurant name and item name to the base
 * feedback fields; its feedback item type is 0.
 */
package com.qualafen.pelteria.ui.popup_feedback.model;

import app.feedback.model.BaseFeedbackItem;

import org.parceler.Parcel;

@Parcel
public class UiRateOrderItem extends BaseFeedbackItem {

    public String subjectId;
    public String restaurantName;
    public String itemName;

    public UiRateOrderItem() {

    }

    public UiRateOrderItem(String feedbackId, boolean isCommentEnabled, String subjectId, String restaurantName, String itemName) {
        super(feedbackId, isCommentEnabled);
        this.subjectId = subjectId;
        this.restaurantName = restaurantName;
        this.itemName = itemName;
    }

    @Override
    public String getDisposition() {
        // Rating 0 maps to negative and 1 to positive, the same codes the presenter passes to
        // answerItem for thumbs down and up; any other rating, such as -1, gives null.
        if (getRating() == 0) {
            return "NEGATIVE";
        } else if (getRating() == 1) {
            return "POSITIVE";
        } else {
            return null;
        }
    }

    @Override
    public int getFeedbackItemType() {
        return 0;
    }

    public String getItemName() {
        return itemName;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getSubjectId() {
        return subjectId;
    }
}
