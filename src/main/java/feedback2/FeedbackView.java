/*
 * View callback that displays the currently selected review option.
 */
package feedback2;

import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.models.UiReviewOption;

public interface FeedbackView {
    void showSelectedOption(UiReviewOption option);
}
