/*
 * Binds FeedbackPresenter to FeedbackPresenterImpl by returning the implementation unchanged.
 */
package app.feedback;

public class FeedbackModule {

    FeedbackPresenter providePresenter(FeedbackPresenterImpl feedbackPresenter) {
        return feedbackPresenter;
    }

}
