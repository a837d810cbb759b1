/*
 * Creates a new PointsEarnedPresenterImpl on each get from a PointsEarnedView and an
 * OrderDetailsView, both resolved from their providers at that moment; create only wraps the
 * constructor.
 */
package app.points;

import app.orders.OrderDetailsView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PointsEarnedPresenterFactory implements Factory<PointsEarnedPresenterImpl> {
  private final Provider<PointsEarnedView> viewProvider;

  private final Provider<OrderDetailsView> orderDetailsPresenterProvider;

  /**
   * Providers are stored unresolved, so building the factory does not touch either view.
   */
  public PointsEarnedPresenterFactory(Provider<PointsEarnedView> viewProvider,
      Provider<OrderDetailsView> orderDetailsPresenterProvider) {
    this.viewProvider = viewProvider;
    this.orderDetailsPresenterProvider = orderDetailsPresenterProvider;
  }

  public static PointsEarnedPresenterFactory create(Provider<PointsEarnedView> viewProvider,
      Provider<OrderDetailsView> orderDetailsPresenterProvider) {
    return new PointsEarnedPresenterFactory(viewProvider, orderDetailsPresenterProvider);
  }

  @Override
  public PointsEarnedPresenterImpl get() {
    // Order matches the constructor: the points view first, then the order details view used by
    // hideKeyboard.
    return new PointsEarnedPresenterImpl(viewProvider.get(), orderDetailsPresenterProvider.get());
  }
}
