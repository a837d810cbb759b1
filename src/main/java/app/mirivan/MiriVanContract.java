/*
 * Declares what a feedback popup presenter offers and the three kinds of callbacks it drives.
 * Popup callbacks are keyed by feedback id, state listeners hear how a generate call ended, and
 * view listeners hear how a fetch ended. Implementations hold the loaded feedback sequence that
 * the answer, comment and review methods edit.
 */
package app.mirivan;

import app.feedback.model.FeedbackItemsManager;
import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.models.UiReviewOption;

import java.util.List;

public interface MiriVanContract {
    void setLoading(boolean loading);

    FeedbackItemsManager getFeedbackSequence();

    void addViewListener(MiriVanContract.ViewListener viewListener);

    void answerItem(String feedbackId, int answerType);

    void registerCallback(String feedbackId, MiriVanContract.PopupCallback popupCallback);

    void addStateListener(MiriVanContract.StateListener stateListener);

    void removeStateListener(MiriVanContract.StateListener stateListener);

    void unregisterCallback(String feedbackId);

    void generateFeedback();

    void fetchFeedback(String feedbackSequenceId);

    void updateComment(String feedbackId, String comment);

    void selectReviews(String feedbackId, List<UiReviewOption> reviews);

    void removeViewListener(MiriVanContract.ViewListener viewListener);

    /**
     * The presenter invokes this for the feedback id it was registered under, right after that
     * item is answered.
     */
    interface PopupCallback {
        void onAction();
    }

    public interface StateListener {
        void onGenerateSuccess();

        void onGenerateError(Throwable error);
    }

    public interface ViewListener {
        void onFeedbackLoaded();

        void onNoFeedback();

        void onViewError(Throwable error);
    }
}
