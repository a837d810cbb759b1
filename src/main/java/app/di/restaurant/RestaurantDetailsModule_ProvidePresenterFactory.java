package app.di.restaurant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the presenter by passing an implementation from viewProvider through the module's
 * provideView.
 */
public final class RestaurantDetailsModule_ProvidePresenterFactory implements Factory<RestaurantDetailsPresenter> {
  private final RestaurantDetailsModule module;

  private final Provider<RestaurantDetailsPresenterImpl> viewProvider;

  public RestaurantDetailsModule_ProvidePresenterFactory(RestaurantDetailsModule module,
      Provider<RestaurantDetailsPresenterImpl> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RestaurantDetailsPresenter get() {
    // Takes a new implementation from the provider on every call.
    return providePresenter(module, viewProvider.get());
  }

  public static RestaurantDetailsModule_ProvidePresenterFactory create(RestaurantDetailsModule module,
      Provider<RestaurantDetailsPresenterImpl> viewProvider) {
    return new RestaurantDetailsModule_ProvidePresenterFactory(module, viewProvider);
  }

  /**
   * Static, so a presenter can be built without a factory instance.
   */
  public static RestaurantDetailsPresenter providePresenter(RestaurantDetailsModule instance,
      RestaurantDetailsPresenterImpl view) {
    // Rejects a null result from provideView with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideView(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
