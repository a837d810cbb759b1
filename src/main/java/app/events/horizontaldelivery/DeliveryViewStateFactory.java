/*
 * Builds HorizontalDeliveryPresenterImpl objects for injection, storing only providers at
 * construction and resolving the presenter's three collaborators when get() runs.
 */
package app.events.horizontaldelivery;

import app.dailyevents.DailyEventsView;
import app.logging.RemoteLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * viewProvider supplies the HorizontalDeliveryView, parentPresenterProvider the DailyEventsView
 * and pelteriaLoggerProvider the RemoteLogger. They are passed in that order, and a new instance is
 * built on every get().
 */
public final class DeliveryViewStateFactory implements Factory<HorizontalDeliveryPresenterImpl> {
  private final Provider<HorizontalDeliveryView> viewProvider;

  private final Provider<DailyEventsView> parentPresenterProvider;

  private final Provider<RemoteLogger> pelteriaLoggerProvider;

  public DeliveryViewStateFactory(Provider<HorizontalDeliveryView> viewProvider,
      Provider<DailyEventsView> parentPresenterProvider, Provider<RemoteLogger> pelteriaLoggerProvider) {
    this.viewProvider = viewProvider;
    this.parentPresenterProvider = parentPresenterProvider;
    this.pelteriaLoggerProvider = pelteriaLoggerProvider;
  }

  public static DeliveryViewStateFactory create(Provider<HorizontalDeliveryView> viewProvider,
      Provider<DailyEventsView> parentPresenterProvider, Provider<RemoteLogger> pelteriaLoggerProvider) {
    return new DeliveryViewStateFactory(viewProvider, parentPresenterProvider, pelteriaLoggerProvider);
  }

  @Override
  public HorizontalDeliveryPresenterImpl get() {
    // Each provider is queried again on every call, so whether presenters share one view, parent
    // and logger depends on how those providers are scoped.
    return new HorizontalDeliveryPresenterImpl(viewProvider.get(), parentPresenterProvider.get(), pelteriaLoggerProvider.get());
  }
}
