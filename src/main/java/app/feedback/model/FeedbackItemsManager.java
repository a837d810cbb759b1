package app.feedback.model;

import app.password.validation.StringUtils;

import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.models.UiReviewOption;
import com.qualafen.pelteria.ui.popup_feedback.model.UiFeedbackFactorsItem;
import com.qualafen.pelteria.ui.popup_feedback.model.UiOverallExperienceItem;
import com.qualafen.pelteria.ui.popup_feedback.model.UiRateOrderItem;

import java.util.List;

/**
 * Controls customer feedback state.
 */
public class FeedbackItemsManager {

    /**
     * The list is stored as given, not copied, so outside changes show up here.
     */
    private final List<FeedbackItem> items;
    private int currentIndex;
    private String currentFeedbackId;

    /**
     * Starts at the first item; getCurrentItem needs a non-empty list.
     */
    public FeedbackItemsManager(List<FeedbackItem> items) {
        this.items = items;
        this.currentIndex = 0;
    }

    /**
     * Applies the given disposition to the feedback factor
     * with the same id.
     *
     * @param feedbackId     the factor id
     * @param feedbackRating the disposition to apply
     */
    private void applyFactorDisposition(String feedbackId, String feedbackRating) {
        // An empty disposition leaves the matching factor unchanged.
        if (!StringUtils.isEmpty(feedbackRating)) {
            for (FeedbackItem item : items) {
                // A factor is linked to a rated item by sharing its feedback id; only the first
                // match is updated.
                if (item.getFeedbackItemType() == FeedbackItem.FEEDBACK_FACTOR
                        && item.getFeedbackId().equals(feedbackId)) {
                    ((UiFeedbackFactorsItem) item).setFeedbackDisposition(feedbackRating);
                    break;
                }
            }
        }
    }

    /**
     * @return a FeedbackItem at currentIndex position
     */
    public FeedbackItem getCurrentItem() {
        // currentIndex must be within the list; advance does no bounds check.
        return items.get(currentIndex);
    }

    /**
     * @return a list of FeedbackItems
     */
    public List<FeedbackItem> getItems() {
        return items;
    }

    /**
     * Moves to the next FeedbackItem
     *
     * @return an index of the FeedbackItem
     */
    public int advance() {
        // Pre-increments, so the first call from index 0 returns 1. Call only while isLastItem is
        // false.
        return ++currentIndex;
    }

    /**
     * @return indicates whenever current item is the last
     */
    public boolean isLastItem() {
        // With an empty list this compares -1 with 0 and is never true.
        return items.size() - 1 == currentIndex;
    }

    /**
     * Stores the feedbackId of the current item if it is a rate or overall experience item
     */
    public void updateCurrentFeedbackId() {
        FeedbackItem currentItem = getCurrentItem();
        // Feedback factor items leave the stored id as it was.
        if (currentItem.getFeedbackItemType() == FeedbackItem.RATE
                || currentItem.getFeedbackItemType() == FeedbackItem.OVERALL_EXPERIENCE) {
            currentFeedbackId = currentItem.getFeedbackId();
        }
    }

    /**
     * Sets given rating for the related item based on feedbackId
     *
     * @param feedbackId id of the item to set a rating for
     * @param rating     the rating
     */
    public void setRating(String feedbackId, int rating) {
        for (FeedbackItem item : items) {
            // The first rate or overall experience item with this id wins. A factor sharing the id
            // is skipped here and updated through applyFactorDisposition.
            if (item.getFeedbackId().equals(feedbackId)) {
                if (item.getFeedbackItemType() == FeedbackItem.RATE) {
                    UiRateOrderItem rateItem = (UiRateOrderItem) item;
                    rateItem.setRating(rating);
                    // The disposition is read after the new rating is stored, then copied to the
                    // factor with the same id.
                    applyFactorDisposition(feedbackId, rateItem.getDisposition());
                    break;
                } else if (item.getFeedbackItemType() == FeedbackItem.OVERALL_EXPERIENCE) {
                    UiOverallExperienceItem experienceItem = (UiOverallExperienceItem) item;
                    experienceItem.setRating(rating);
                    applyFactorDisposition(feedbackId, experienceItem.getDisposition());
                    break;
                }
            }
        }
    }

    /**
     * @param feedbackId id of the item to set a comment for
     * @param comment    customer comment
     */
    public void setComment(String feedbackId, String comment) {
        for (FeedbackItem item : items) {
            // Factor items with this id are skipped; only rate and overall experience items take
            // comments.
            if (item.getFeedbackId().equals(feedbackId)) {
                if (item.getFeedbackItemType() == FeedbackItem.RATE) {
                    UiRateOrderItem rateItem = (UiRateOrderItem) item;
                    rateItem.setComment(comment);
                    break;
                } else if (item.getFeedbackItemType() == FeedbackItem.OVERALL_EXPERIENCE) {
                    UiOverallExperienceItem experienceItem = (UiOverallExperienceItem) item;
                    experienceItem.setComment(comment);
                    break;
                }
            }
        }
    }

    /**
     * Adds selected supporting feedback review for the related feedback item
     *
     * @param feedbackId      related feedback id
     * @param selectedReviews selected reviews
     */
    public void addSelectedReviews(String feedbackId, List<UiReviewOption> selectedReviews) {
        // Only rate and overall experience items are checked, and the search stops at the first id
        // match.
        for (FeedbackItem item : items) {
            if (item.getFeedbackItemType() == FeedbackItem.RATE
                    || item.getFeedbackItemType() == FeedbackItem.OVERALL_EXPERIENCE) {
                BaseFeedbackItem feedbackItem = (BaseFeedbackItem) item;
                if (feedbackItem.getFeedbackId().equals(feedbackId)) {
                    for (UiReviewOption option : selectedReviews) {
                        // Unselected options and the "other" option are not recorded.
                        if (option.isSelected() && !option.isOther()) {
                            feedbackItem.addSelectedReview(option.getId());
                        }
                    }
                    // Calling again appends the selections again; earlier ones are not cleared.
                    break;
                }
            }
        }
    }

    /**
     * @return indicates that current item supports a comment step
     */
    public boolean isCurrentCommentEnabled() {
        FeedbackItem item = items.get(currentIndex);
        if (item.getFeedbackItemType() == FeedbackItem.RATE || item.getFeedbackItemType() == FeedbackItem.OVERALL_EXPERIENCE) {
            BaseFeedbackItem feedbackItem = (BaseFeedbackItem) item;
            return feedbackItem.isCommentEnabled();
        }
        // Any other type, such as feedback factors, reports true.
        return true;
    }

}
