package phonenumber;

import jq.c_2;
import zr.a_2;

/**
 * Exposes PhoneNumberModule.providePresenter as a source of PhoneNumberPresenter.
 */
public final class PhoneNumberModule_ProvidePresenterFactory
    implements c_2<PhoneNumberPresenter> {
  private final PhoneNumberModule module;

  private final a_2<PhoneNumberPresenterImpl> presenterProvider;

  public PhoneNumberModule_ProvidePresenterFactory(
      PhoneNumberModule module, a_2<PhoneNumberPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PhoneNumberModule_ProvidePresenterFactory create(
      PhoneNumberModule module, a_2<PhoneNumberPresenterImpl> presenterProvider) {
    return new PhoneNumberModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static PhoneNumberPresenter providePresenter(
      PhoneNumberModule module, PhoneNumberPresenterImpl presenter) {
    return jq.e_2.c(
        module.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PhoneNumberPresenter get() {
    // Uses the module passed in at construction and the current value from presenterProvider.
    return providePresenter(module, presenterProvider.get());
  }
}
