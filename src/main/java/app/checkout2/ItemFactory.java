/*
 * Builds a new CardMessage on each get() call from an AddPaymentOptionContract and a Callback,
 * both taken from their providers at that moment rather than when the factory is created.
 */
package app.checkout2;

import app.callback.Callback;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemFactory implements Factory<CardMessage> {
  private final Provider<AddPaymentOptionContract> viewProvider;

  private final Provider<Callback> callbackProvider;

  public ItemFactory(Provider<AddPaymentOptionContract> viewProvider,
      Provider<Callback> callbackProvider) {
    this.viewProvider = viewProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public CardMessage get() {
    return new CardMessage(viewProvider.get(), callbackProvider.get());
  }

  /**
   * Same as calling the constructor; a static entry point for wiring code.
   */
  public static ItemFactory create(Provider<AddPaymentOptionContract> viewProvider,
      Provider<Callback> callbackProvider) {
    return new ItemFactory(viewProvider, callbackProvider);
  }
}
