package app.feedback.model;

/**
 * Mark order feedback as one of the supported types.
 */
public interface FeedbackItem {

    // Item types.
    int RATE = 0;
    /**
     * Type codes must stay distinct; the manager branches on these exact values.
     */
    int OVERALL_EXPERIENCE = 1;
    int FEEDBACK_FACTOR = 2;

    // Rating of an item that has not been rated yet.
    int UNRATED = -1;

    /**
     * @return a unique identifier
     */
    String getFeedbackId();

    /**
     * @return one of the possible feedback types
     */
    int getFeedbackItemType();

}
