package app.points;

import app.orders.OrderDetailsView;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PointsEarnedPresenterImpl on each get().
 */
public final class PointsEarnedPresenterFactory implements Factory<PointsEarnedPresenterImpl> {
  private final Provider<PointsEarnedView> viewProvider;

  private final Provider<OrderDetailsView> refresherProvider;

  public PointsEarnedPresenterFactory(Provider<PointsEarnedView> viewProvider,
      Provider<OrderDetailsView> refresherProvider) {
    this.viewProvider = viewProvider;
    this.refresherProvider = refresherProvider;
  }

  public static PointsEarnedPresenterFactory create(Provider<PointsEarnedView> viewProvider,
      Provider<OrderDetailsView> refresherProvider) {
    return new PointsEarnedPresenterFactory(viewProvider, refresherProvider);
  }

  @Override
  public PointsEarnedPresenterImpl get() {
    // Order matches the constructor: the points view first, then the order details view used by
    // refreshPoints.
    return new PointsEarnedPresenterImpl(viewProvider.get(), refresherProvider.get());
  }
}
