/*
 * Dagger factory for the SubsidyPresenter binding: it asks its provider for a SubsidyPresenterImpl
 * and passes it through SubsidyModule.providePresenter, which decides the object returned.
 */
package subsidy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VerificationModuleProvidesFactory implements Factory<SubsidyPresenter> {
  private final SubsidyModule module;

  private final Provider<SubsidyPresenterImpl> presenterProvider;

  public VerificationModuleProvidesFactory(SubsidyModule module,
      Provider<SubsidyPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubsidyPresenter get() {
    return provideController(module, presenterProvider.get());
  }

  public static SubsidyPresenter provideController(SubsidyModule instance,
      SubsidyPresenterImpl controller) {
    // A null from the module method is rejected with a NullPointerException carrying this message,
    // so this binding never yields null.
    return Preconditions.checkNotNull(instance.providePresenter(controller), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VerificationModuleProvidesFactory create(SubsidyModule module,
      Provider<SubsidyPresenterImpl> presenterProvider) {
    return new VerificationModuleProvidesFactory(module, presenterProvider);
  }
}
