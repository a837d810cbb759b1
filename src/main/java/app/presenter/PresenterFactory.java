/*
 * Supplies a new CancelMobileOrderUseCase on each get(), built around the MobileOrdersRepository
 * that the provider returns at that call.
 */
package app.presenter;

import javax.inject.Provider;

public final class PresenterFactory implements dagger.internal.Factory<CancelMobileOrderUseCase> {
  private final Provider<MobileOrdersRepository> provider;

  public PresenterFactory(Provider<MobileOrdersRepository> provider) {
    this.provider = provider;
  }

  public static PresenterFactory create(Provider<MobileOrdersRepository> provider) {
    return new PresenterFactory(provider);
  }

  @Override
  public CancelMobileOrderUseCase get() {
    return new CancelMobileOrderUseCase(provider.get());
  }
}
