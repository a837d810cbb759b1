/*
 * Builds ExperimentsPresenterImpl instances. Each get() asks both providers for a view and an
 * OverrideStrategy and passes them to the constructor, so every call yields a new presenter.
 * create() is a static shorthand for the constructor.
 */
package experiments;

import dagger.internal.Factory;
import javax.inject.Provider;
import overrides.OverrideStrategy;

public final class ExperimentsPresenterImpl_Factory implements Factory<ExperimentsPresenterImpl> {
  private final Provider<ExperimentsView> viewProvider;

  private final Provider<OverrideStrategy> repositoryProvider;

  public ExperimentsPresenterImpl_Factory(Provider<ExperimentsView> viewProvider, Provider<OverrideStrategy> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExperimentsPresenterImpl get() {
    return new ExperimentsPresenterImpl(viewProvider.get(), repositoryProvider.get());
  }

  public static ExperimentsPresenterImpl_Factory create(Provider<ExperimentsView> viewProvider, Provider<OverrideStrategy> repositoryProvider) {
    return new ExperimentsPresenterImpl_Factory(viewProvider, repositoryProvider);
  }
}
