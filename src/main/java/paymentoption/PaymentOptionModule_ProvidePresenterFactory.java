/*
 * Supplies PaymentOptionPresenter to the injection graph. get resolves a
 * PaymentOptionPresenterImpl and passes it, with the stored module, to the static
 * providePaymentOptionPresenter, which calls PaymentOptionModule.bindPresenter and checks the
 * result.
 */
package paymentoption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentOptionModule_ProvidePresenterFactory implements Factory<PaymentOptionPresenter> {
  private final PaymentOptionModule module;

  private final Provider<PaymentOptionPresenterImpl> presenterProvider;

  public PaymentOptionModule_ProvidePresenterFactory(PaymentOptionModule module,
      Provider<PaymentOptionPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaymentOptionPresenter get() {
    return providePaymentOptionPresenter(module, presenterProvider.get());
  }

  public static PaymentOptionModule_ProvidePresenterFactory create(PaymentOptionModule module,
      Provider<PaymentOptionPresenterImpl> presenterProvider) {
    return new PaymentOptionModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link PaymentOptionModule#bindPresenter(PaymentOptionPresenterImpl)}. */
  public static PaymentOptionPresenter providePaymentOptionPresenter(PaymentOptionModule module,
      PaymentOptionPresenterImpl presenter) {
    // A null from bindPresenter raises a NullPointerException with this message, so a
    // PaymentOptionPresenter returned from get is never null.
    return Preconditions.checkNotNull(module.bindPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
