/*
 * Dagger factory that builds a new RestaurantDetailsPresenterImpl on every get call. It takes the
 * view and the OrderDetailsView from their providers at that moment.
 */
package app.di.restaurant;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.orders.OrderDetailsView;

public final class RestaurantDetailsPresenterFactory implements Factory<RestaurantDetailsPresenterImpl> {
  private final Provider<RestaurantDetailsView> viewProvider;

  private final Provider<OrderDetailsView> orderDetailsPresenterProvider;

  public RestaurantDetailsPresenterFactory(Provider<RestaurantDetailsView> viewProvider,
      Provider<OrderDetailsView> orderDetailsPresenterProvider) {
    this.viewProvider = viewProvider;
    this.orderDetailsPresenterProvider = orderDetailsPresenterProvider;
  }

  @Override
  public RestaurantDetailsPresenterImpl get() {
    // The argument order matches the constructor: the view first, then the OrderDetailsView used
    // for feedback.
    return new RestaurantDetailsPresenterImpl(viewProvider.get(), orderDetailsPresenterProvider.get());
  }

  public static RestaurantDetailsPresenterFactory create(Provider<RestaurantDetailsView> viewProvider,
      Provider<OrderDetailsView> orderDetailsPresenterProvider) {
    return new RestaurantDetailsPresenterFactory(viewProvider, orderDetailsPresenterProvider);
  }
}
