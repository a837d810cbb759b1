/*
 * Supplies a HorizontalDeliveryPresenter by taking a HorizontalDeliveryPresenterImpl from
 * presenterProvider on each get() and passing it to the module's providePresenter, which decides
 * what is exposed under the interface type. The static providePresenter lets callers that already
 * hold both inputs run the same step without a factory instance.
 */
package app.events.horizontaldelivery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeliveryViewModelFactory implements Factory<HorizontalDeliveryPresenter> {
  private final HorizontalDeliveryPresenterProvider module;

  private final Provider<HorizontalDeliveryPresenterImpl> presenterProvider;

  public DeliveryViewModelFactory(HorizontalDeliveryPresenterProvider module,
      Provider<HorizontalDeliveryPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static DeliveryViewModelFactory create(HorizontalDeliveryPresenterProvider module,
      Provider<HorizontalDeliveryPresenterImpl> presenterProvider) {
    return new DeliveryViewModelFactory(module, presenterProvider);
  }

  public static HorizontalDeliveryPresenter providePresenter(HorizontalDeliveryPresenterProvider module,
      HorizontalDeliveryPresenterImpl presenter) {
    // Throws NullPointerException with this message if the module returns null, so a null
    // presenter is never handed out.
    return Preconditions
        .checkNotNull(module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HorizontalDeliveryPresenter get() {
    return providePresenter(module, presenterProvider.get());
  }
}
