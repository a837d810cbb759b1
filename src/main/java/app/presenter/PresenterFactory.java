package app.presenter;

import zr.a_2;

/**
 * Builds a new CancelMobileOrderUseCase on every get(), around the repository the provider returns
 * at that moment.
 */
public final class PresenterFactory implements jq.c_2<CancelMobileOrderUseCase> {
  private final a_2<MobileOrdersRepository> provider;

  public PresenterFactory(a_2<MobileOrdersRepository> provider) {
    this.provider = provider;
  }

  public static PresenterFactory create(a_2<MobileOrdersRepository> provider) {
    return new PresenterFactory(provider);
  }

  @Override
  public CancelMobileOrderUseCase get() {
    return new CancelMobileOrderUseCase(provider.get());
  }
}
