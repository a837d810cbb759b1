/*
 * Supplies ExperimentsPresenter through ExperimentsModule. On each get() it takes an
 * implementation from the provider, passes it through the module's method, and rejects a null
 * result with a NullPointerException.
 */
package experiments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExperimentsModuleFactory implements Factory<ExperimentsPresenter> {
  private final ExperimentsModule module;

  private final Provider<ExperimentsPresenterImpl> presenterProvider;

  public ExperimentsModuleFactory(ExperimentsModule module, Provider<ExperimentsPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ExperimentsPresenter get() {
    return provideExperimentsPresenter(module, presenterProvider.get());
  }

  public static ExperimentsModuleFactory create(ExperimentsModule module, Provider<ExperimentsPresenterImpl> presenterProvider) {
    return new ExperimentsModuleFactory(module, presenterProvider);
  }

  public static ExperimentsPresenter provideExperimentsPresenter(ExperimentsModule instance, ExperimentsPresenterImpl presenter) {
    // Used by get() and callable directly. The module method returns its argument, so a null
    // presenter fails at this check.
    return Preconditions.checkNotNull(instance.provideExperiments(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
