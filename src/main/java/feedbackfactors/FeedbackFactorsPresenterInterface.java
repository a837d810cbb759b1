package feedbackfactors;

import android.os.Bundle;

/**
 * What the feedback-factors step asks of its presenter (FeedbackFactorsPresenter).
 */
public interface FeedbackFactorsPresenterInterface {

    /** Reads the item from the fragment's arguments. */
    void restoreItem(Bundle arguments);

    /** Flips the review option with this id. */
    void toggleOption(Long id);

    void submit(String comment);

    /** The fragment is going away. */
    void dismissFeedback();
}
