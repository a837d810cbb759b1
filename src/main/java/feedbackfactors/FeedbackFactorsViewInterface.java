/*
 * A contract the presenter drives: a title, the review option list, a redraw of a single row by
 * position, and focus on the comment field.
 */
package feedbackfactors;

import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.models.UiReviewOption;

import java.util.List;

/**
 * What FeedbackFactorsPresenter asks of FeedbackFactorsFragment.
 */
public interface FeedbackFactorsViewInterface {

    void showTitle(String title);

    void showReviewOptions(List<UiReviewOption> reviewOptions);

    void refreshItem(int position);

    void requestCommentFocus();
}
