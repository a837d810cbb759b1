/*
 * Dagger factory for the VerifyPresenter binding: it takes an EmailVerifyPresenter from its
 * provider, and SubsidyModule.provideSubsidyVerificationStrategy decides what is returned.
 */
package subsidy;

import app.verify.EmailVerifyPresenter;
import app.verify.VerifyPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceProvidesFactory implements Factory<VerifyPresenter> {
  private final SubsidyModule module;

  private final Provider<EmailVerifyPresenter> presenterProvider;

  public ServiceProvidesFactory(SubsidyModule module,
      Provider<EmailVerifyPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VerifyPresenter get() {
    return provideService(module, presenterProvider.get());
  }

  public static VerifyPresenter provideService(SubsidyModule instance,
      EmailVerifyPresenter service) {
    // A null from the module method is rejected with a NullPointerException carrying this message,
    // so this binding never yields null.
    return Preconditions.checkNotNull(instance.provideSubsidyVerificationStrategy(service), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and the provider; the presenter is fetched only in get().
   */
  public static ServiceProvidesFactory create(SubsidyModule module,
      Provider<EmailVerifyPresenter> presenterProvider) {
    return new ServiceProvidesFactory(module, presenterProvider);
  }
}
