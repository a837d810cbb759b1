/*
 * Builds a PaymentOptionPresenterImpl for injection from a PaymentOptionPresenterView provider and
 * a TortaTecView provider. Both are stored on construction. Each get call resolves them, view
 * first, and constructs a new presenter.
 */
package paymentoption;

import app.di.tortatec.TortaTecView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentOptionPresenterFactory implements Factory<PaymentOptionPresenterImpl> {
  private final Provider<PaymentOptionPresenterView> viewProvider;

  /**
   * Supplies the TortaTecView passed as the presenter's second constructor argument.
   */
  private final Provider<TortaTecView> dependencyProvider;

  public PaymentOptionPresenterFactory(Provider<PaymentOptionPresenterView> viewProvider,
      Provider<TortaTecView> dependencyProvider) {
    this.viewProvider = viewProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static PaymentOptionPresenterFactory create(
      Provider<PaymentOptionPresenterView> viewProvider,
      Provider<TortaTecView> dependencyProvider) {
    return new PaymentOptionPresenterFactory(viewProvider, dependencyProvider);
  }

  @Override
  public PaymentOptionPresenterImpl get() {
    return new PaymentOptionPresenterImpl(
        viewProvider.get(),
        dependencyProvider.get());
  }
}
