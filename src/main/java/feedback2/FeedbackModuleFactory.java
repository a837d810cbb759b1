/*
 * Supplies FeedbackPresenter through FeedbackModule. On each get() it takes an implementation from
 * the provider, passes it through the module method, and rejects a null result with a
 * NullPointerException.
 */
package feedback2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackModuleFactory implements Factory<FeedbackPresenter> {
  private final FeedbackModule module;

  private final Provider<FeedbackPresenterImpl> presenterProvider;

  public FeedbackModuleFactory(FeedbackModule module, Provider<FeedbackPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return provideFeedbackPresenter(module, presenterProvider.get());
  }

  public static FeedbackModuleFactory create(FeedbackModule module,
      Provider<FeedbackPresenterImpl> presenterProvider) {
    return new FeedbackModuleFactory(module, presenterProvider);
  }

  public static FeedbackPresenter provideFeedbackPresenter(FeedbackModule instance,
      FeedbackPresenterImpl presenter) {
    // Used by get() and callable directly; a null presenter argument fails at this check because
    // the module returns it unchanged.
    return Preconditions.checkNotNull(instance.provideFeedbackPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
