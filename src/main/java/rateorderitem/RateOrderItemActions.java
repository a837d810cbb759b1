package rateorderitem;

import android.os.Bundle;

/**
 * What RateOrderItemFragment asks of its presenter (RateOrderItemPresenter): load the item from
 * the fragment's arguments, record thumbs up or down, and submit the answer with its comment.
 */
public interface RateOrderItemActions {

    void loadItem(Bundle arguments);

    void thumbsUp();

    void thumbsDown();

    /** checkedRadioButtonId is the checked thumb's id, or -1 when none is checked. */
    void submitFeedback(int checkedRadioButtonId, String feedback);
}
