/*
 * Dagger factory that makes a new PaymentDetailPresenterImpl on every get call, with the view
 * taken from viewProvider at that moment.
 */
package app.paymentdetail;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentDetailPresenterImplFactory implements Factory<PaymentDetailPresenterImpl> {
  private final Provider<PaymentDetailView> viewProvider;

  public PaymentDetailPresenterImplFactory(Provider<PaymentDetailView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static PaymentDetailPresenterImplFactory create(
      Provider<PaymentDetailView> viewProvider) {
    return new PaymentDetailPresenterImplFactory(viewProvider);
  }

  @Override
  public PaymentDetailPresenterImpl get() {
    // No instance is reused across calls.
    return new PaymentDetailPresenterImpl(viewProvider.get());
  }
}
