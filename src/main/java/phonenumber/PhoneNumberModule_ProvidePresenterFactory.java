/*
 * Supplies a PhoneNumberPresenter on each get call by pulling a PhoneNumberPresenterImpl from the
 * provider and passing it through the module's providePresenter method. The static
 * providePresenter lets callers that already hold an instance skip the provider.
 */
package phonenumber;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhoneNumberModule_ProvidePresenterFactory
    implements Factory<PhoneNumberPresenter> {
  private final PhoneNumberModule module;

  private final Provider<PhoneNumberPresenterImpl> presenterProvider;

  public PhoneNumberModule_ProvidePresenterFactory(
      PhoneNumberModule module, Provider<PhoneNumberPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PhoneNumberModule_ProvidePresenterFactory create(
      PhoneNumberModule module, Provider<PhoneNumberPresenterImpl> presenterProvider) {
    return new PhoneNumberModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static PhoneNumberPresenter providePresenter(
      PhoneNumberModule module, PhoneNumberPresenterImpl presenter) {
    // A null from the module method becomes a NullPointerException carrying this message, rather
    // than a null binding.
    return Preconditions.checkNotNull(
        module.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PhoneNumberPresenter get() {
    return providePresenter(module, presenterProvider.get());
  }
}
