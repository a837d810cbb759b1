/*
 * Dagger factory for the presenter interface. Each get call asks presenterProvider for an
 * implementation, so whether instances are shared depends on that provider's scope. The static
 * providePresenter can also be called directly, without a factory instance.
 */
package app.di.restaurant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the presenter by passing an implementation from presenterProvider through the
 * module's provideView.
 */
public final class RestaurantDetailsModule_ProvidePresenterFactory implements Factory<RestaurantDetailsPresenter> {
  private final RestaurantDetailsModule module;

  private final Provider<RestaurantDetailsPresenterImpl> presenterProvider;

  public RestaurantDetailsModule_ProvidePresenterFactory(RestaurantDetailsModule module,
      Provider<RestaurantDetailsPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RestaurantDetailsPresenter get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static RestaurantDetailsModule_ProvidePresenterFactory create(RestaurantDetailsModule module,
      Provider<RestaurantDetailsPresenterImpl> presenterProvider) {
    return new RestaurantDetailsModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static RestaurantDetailsPresenter providePresenter(RestaurantDetailsModule instance,
      RestaurantDetailsPresenterImpl presenter) {
    // checkNotNull throws a NullPointerException with this message if provideView returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideView(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
