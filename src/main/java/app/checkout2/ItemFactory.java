package app.checkout2;

import app.callback.Callback;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CardMessage on every get call, from one CardRequest and one Callback.
 */
public final class ItemFactory implements Factory<CardMessage> {
  private final Provider<AddPaymentOptionContract> dataProvider;

  private final Provider<Callback> configProvider;

  public ItemFactory(Provider<AddPaymentOptionContract> dataProvider,
      Provider<Callback> configProvider) {
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CardMessage get() {
    // The CardRequest provider is asked before the Callback provider.
    return new CardMessage(dataProvider.get(), configProvider.get());
  }

  public static ItemFactory create(Provider<AddPaymentOptionContract> dataProvider,
      Provider<Callback> configProvider) {
    return new ItemFactory(dataProvider, configProvider);
  }
}
