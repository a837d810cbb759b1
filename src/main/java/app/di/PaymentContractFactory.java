/*
 * Provides a PaymentContract by passing a CreditCardPresenter from its provider to
 * AppModule.providesCreditCardPresenter; get() resolves the presenter then delegates to the static
 * provide method, whose null check turns a missing result into a NullPointerException.
 */
package app.di;

import app.payment2.CreditCardPresenter;
import app.payment2.PaymentContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentContractFactory implements Factory<PaymentContract> {
  private final AppModule module;

  private final Provider<CreditCardPresenter> provider;

  public PaymentContractFactory(AppModule module, Provider<CreditCardPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PaymentContract get() {
    // Both the provider and the module are consulted on every call.
    return provide(module, provider.get());
  }

  public static PaymentContractFactory create(AppModule module,
      Provider<CreditCardPresenter> provider) {
    return new PaymentContractFactory(module, provider);
  }

  public static PaymentContract provide(AppModule module, CreditCardPresenter presenter) {
    return Preconditions.checkNotNull(module.providesCreditCardPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
