/*
 * Presenter contract for choosing a review option and submitting that choice.
 */
package feedback2;

import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.models.UiReviewOption;

public interface FeedbackPresenter {
    void selectOption(UiReviewOption option);
    void submit();
}
