/*
 * Builds FeedbackPresenterImpl instances. Each get() asks both providers for a view and a
 * FeedbackFactorsPresenterInterface and passes them positionally to the constructor, giving a new
 * presenter per call. create() is a static shorthand for the constructor.
 */
package feedback2;

import dagger.internal.Factory;
import feedbackfactors.FeedbackFactorsPresenterInterface;
import javax.inject.Provider;

public final class FeedbackPresenterImpl_Factory implements Factory<FeedbackPresenterImpl> {
  private final Provider<FeedbackView> viewProvider;

  private final Provider<FeedbackFactorsPresenterInterface> repositoryProvider;

  public FeedbackPresenterImpl_Factory(Provider<FeedbackView> viewProvider,
      Provider<FeedbackFactorsPresenterInterface> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedbackPresenterImpl get() {
    return new FeedbackPresenterImpl(viewProvider.get(), repositoryProvider.get());
  }

  public static FeedbackPresenterImpl_Factory create(Provider<FeedbackView> viewProvider,
      Provider<FeedbackFactorsPresenterInterface> repositoryProvider) {
    return new FeedbackPresenterImpl_Factory(viewProvider, repositoryProvider);
  }
}
