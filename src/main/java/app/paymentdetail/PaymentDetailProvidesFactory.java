/*
 * Dagger factory that yields a PaymentDetailPresenter by taking a PaymentDetailPresenterImpl from
 * presenterProvider and passing it through PaymentDetailModule.bindPresenter. The static
 * providePresenter does the same step on an already resolved presenter.
 */
package app.paymentdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentDetailProvidesFactory implements Factory<PaymentDetailPresenter> {
  private final PaymentDetailModule module;

  private final Provider<PaymentDetailPresenterImpl> presenterProvider;

  public PaymentDetailProvidesFactory(
      PaymentDetailModule module, Provider<PaymentDetailPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PaymentDetailProvidesFactory create(
      PaymentDetailModule module, Provider<PaymentDetailPresenterImpl> presenterProvider) {
    return new PaymentDetailProvidesFactory(module, presenterProvider);
  }

  public static PaymentDetailPresenter providePresenter(
      PaymentDetailModule instance, PaymentDetailPresenterImpl presenter) {
    // A null result from bindPresenter becomes a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.bindPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentDetailPresenter get() {
    // Each get makes a fresh provider request.
    return providePresenter(module, presenterProvider.get());
  }
}
