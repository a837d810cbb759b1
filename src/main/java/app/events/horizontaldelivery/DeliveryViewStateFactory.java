package app.events.horizontaldelivery;

import app.dailyevents.DailyEventsView;
import app.logging.RemoteLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * configProvider supplies the HorizontalDeliveryView, schedulerProvider the DailyEventsView and
 * repositoryProvider the RemoteLogger. They are passed in that order, and a new instance is built
 * on every get().
 */
public final class DeliveryViewStateFactory implements Factory<HorizontalDeliveryPresenterImpl> {
  private final Provider<HorizontalDeliveryView> configProvider;

  private final Provider<DailyEventsView> schedulerProvider;

  private final Provider<RemoteLogger> repositoryProvider;

  public DeliveryViewStateFactory(Provider<HorizontalDeliveryView> configProvider,
      Provider<DailyEventsView> schedulerProvider, Provider<RemoteLogger> repositoryProvider) {
    this.configProvider = configProvider;
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static DeliveryViewStateFactory create(Provider<HorizontalDeliveryView> configProvider,
      Provider<DailyEventsView> schedulerProvider, Provider<RemoteLogger> repositoryProvider) {
    return new DeliveryViewStateFactory(configProvider, schedulerProvider, repositoryProvider);
  }

  @Override
  public HorizontalDeliveryPresenterImpl get() {
    return new HorizontalDeliveryPresenterImpl(configProvider.get(), schedulerProvider.get(), repositoryProvider.get());
  }
}
