/*
 * Remembers the review option the user picks and echoes each pick to the view. On submit it
 * toggles that option's id in the FeedbackFactorsPresenterInterface.
 */
package feedback2;

import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.models.UiReviewOption;

import feedbackfactors.FeedbackFactorsPresenterInterface;

public class FeedbackPresenterImpl implements FeedbackPresenter {
    private final FeedbackView view;
    private final FeedbackFactorsPresenterInterface repository;

    /**
     * Last option passed to selectOption; each later pick replaces it.
     */
    private UiReviewOption selectedOption;

    public FeedbackPresenterImpl(FeedbackView view, FeedbackFactorsPresenterInterface repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void selectOption(UiReviewOption option) {
        selectedOption = option;
        view.showSelectedOption(option);
    }

    @Override
    public void submit() {
        // Requires an earlier selectOption call; while selectedOption is null, getId() throws
        // NullPointerException.
        repository.toggleOption(selectedOption.getId());
    }
}
