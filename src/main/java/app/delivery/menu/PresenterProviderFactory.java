/*
 * Supplies the DeliveryMenuPresenter binding. Each get() obtains a DeliveryMenuPresenterImpl from
 * its provider and passes it through the module's providePresenter, which returns it unchanged as
 * the interface type. A null result throws with the given message.
 */
package app.delivery.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterProviderFactory implements Factory<DeliveryMenuPresenter> {
  private final DeliveryMenuModule module;
  private final Provider<DeliveryMenuPresenterImpl> presenterSourceProvider;

  public PresenterProviderFactory(DeliveryMenuModule module, Provider<DeliveryMenuPresenterImpl> presenterSourceProvider) {
    this.module = module;
    this.presenterSourceProvider = presenterSourceProvider;
  }

  @Override
  public DeliveryMenuPresenter get() {
    // Delegates to the static method so both paths share the same null check.
    return providePresenter(module, presenterSourceProvider.get());
  }

  public static PresenterProviderFactory create(DeliveryMenuModule module, Provider<DeliveryMenuPresenterImpl> presenterSourceProvider) {
    return new PresenterProviderFactory(module, presenterSourceProvider);
  }

  /** Proxies {@link DeliveryMenuModule#providePresenter(DeliveryMenuPresenterImpl)}. */
  public static DeliveryMenuPresenter providePresenter(DeliveryMenuModule instance, DeliveryMenuPresenterImpl presenterSource) {
    return Preconditions.checkNotNull(instance.providePresenter(presenterSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
