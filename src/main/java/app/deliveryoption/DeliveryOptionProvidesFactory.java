/*
 * Dagger factory that yields an OptionPresenter by taking an OptionPresenterImpl from
 * presenterProvider and passing it through DeliveryOptionModule.bindPresenter. The static
 * provideOptionPresenter does the same step on an already resolved presenter.
 */
package app.deliveryoption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeliveryOptionProvidesFactory implements Factory<OptionPresenter> {
  private final DeliveryOptionModule module;

  private final Provider<OptionPresenterImpl> presenterProvider;

  public DeliveryOptionProvidesFactory(
      DeliveryOptionModule module, Provider<OptionPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static DeliveryOptionProvidesFactory create(
      DeliveryOptionModule module, Provider<OptionPresenterImpl> presenterProvider) {
    return new DeliveryOptionProvidesFactory(module, presenterProvider);
  }

  public static OptionPresenter provideOptionPresenter(
      DeliveryOptionModule instance, OptionPresenterImpl presenter) {
    // A null result from bindPresenter becomes a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.bindPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OptionPresenter get() {
    // Each get makes a fresh provider request, so no presenter is reused here.
    return provideOptionPresenter(module, presenterProvider.get());
  }
}
