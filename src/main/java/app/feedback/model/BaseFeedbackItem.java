package app.feedback.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a feedback state for stateful operations per item
 */
public abstract class BaseFeedbackItem implements FeedbackItem {

    public String feedbackId;
    public String comment;
    public boolean isCommentEnabled;
    public List<Long> selectedReviews;
    public int rating;

    /**
     * Leaves selectedReviews null and rating 0, unlike the other constructor.
     */
    public BaseFeedbackItem() {}

    public BaseFeedbackItem(String feedbackId, boolean isCommentEnabled) {
        this.feedbackId = feedbackId;
        this.isCommentEnabled = isCommentEnabled;
        this.comment = null;
        // New items start as UNRATED (-1), so isCreateResponse is false until a rating is set.
        this.rating = UNRATED;
        this.selectedReviews = new ArrayList<>();
    }

    @Override
    public String getFeedbackId() {
        return feedbackId;
    }

    public int getRating() {
        return rating;
    }

    /**
     * Sets a customer's rating for this item
     *
     * @param rating a rating
     */
    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getComment() {
        return comment;
    }

    /**
     * @param comment sets a customer's comment about this item
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * @return indicates a comment box will be used for feedback
     */
    public boolean isCommentEnabled() {
        return isCommentEnabled;
    }

    /**
     * @return indicates whether a rating has been set
     */
    public boolean isCreateResponse() {
        // Any rating of zero or more counts as set; only negative values such as UNRATED do not.
        return rating >= 0;
    }

    public abstract String getDisposition();

    /**
     * Adds selected feedback review to selected list
     *
     * @param reviewId selected review
     */
    public void addSelectedReview(Long reviewId) {
        // Duplicates are kept: adding the same id twice stores it twice.
        selectedReviews.add(reviewId);
    }

    public List<Long> getSelectedReviews() {
        // Returns the live list, so changes by callers affect this item.
        return selectedReviews;
    }

}
