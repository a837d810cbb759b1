/*
 * Supplies a CreditCardMapper by calling the module's createMapper on every get, with no caching
 * here.
 */
package payment2;

import app.checkout.payment.CreditCardMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedValueFactory implements Factory<CreditCardMapper> {
  private final PaymentSelectionFactory module;

  public ProvidedValueFactory(PaymentSelectionFactory module) {
    this.module = module;
  }

  public static ProvidedValueFactory create(PaymentSelectionFactory module) {
    return new ProvidedValueFactory(module);
  }

  public static CreditCardMapper provideValue(PaymentSelectionFactory instance) {
    // A null from createMapper is not passed on: checkNotNull throws with this message instead.
    return Preconditions.checkNotNull(instance.createMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CreditCardMapper get() {
    return provideValue(module);
  }
}
