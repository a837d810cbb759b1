/*
 * Binds FeedbackPresenter to FeedbackPresenterImpl by returning the injected implementation
 * unchanged.
 */
package feedback2;

public class FeedbackModule {
    FeedbackPresenter provideFeedbackPresenter(FeedbackPresenterImpl presenter) {
        return presenter;
    }
}
