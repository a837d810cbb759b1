package app.di.restaurant;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.orders.OrderDetailsView;

/**
 * Builds a presenter implementation from the view and the order-details view taken from its
 * providers.
 */
public final class RestaurantDetailsPresenterFactory implements Factory<RestaurantDetailsPresenterImpl> {
  private final Provider<RestaurantDetailsView> viewProvider;

  private final Provider<OrderDetailsView> repositoryProvider;

  public RestaurantDetailsPresenterFactory(Provider<RestaurantDetailsView> viewProvider,
      Provider<OrderDetailsView> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RestaurantDetailsPresenterImpl get() {
    // Both providers are read on each call, so every call yields a new presenter.
    return new RestaurantDetailsPresenterImpl(viewProvider.get(), repositoryProvider.get());
  }

  public static RestaurantDetailsPresenterFactory create(Provider<RestaurantDetailsView> viewProvider,
      Provider<OrderDetailsView> repositoryProvider) {
    return new RestaurantDetailsPresenterFactory(viewProvider, repositoryProvider);
  }
}
