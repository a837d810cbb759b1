package app.events.deliveryrestaurant;

import android.content.res.Resources;
import app.dailyevents.DailyEventsView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeliveryFactory implements Factory<DeliveryRestaurantPresenterImpl> {
    /**
     * Read by type: these supply the DeliveryRestaurantView, the DailyEventsView and Resources.
     */
    private final Provider<DeliveryRestaurantView> repositoryProvider;
    private final Provider<DailyEventsView> settingsProvider;
    private final Provider<Resources> loggerProvider;

    public DeliveryFactory(Provider<DeliveryRestaurantView> repositoryProvider, Provider<DailyEventsView> settingsProvider, Provider<Resources> loggerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.loggerProvider = loggerProvider;
    }

    public static DeliveryFactory create(Provider<DeliveryRestaurantView> repositoryProvider,
                                         Provider<DailyEventsView> settingsProvider,
                                         Provider<Resources> loggerProvider) {
        return new DeliveryFactory(repositoryProvider, settingsProvider, loggerProvider);
    }

    @Override
    public DeliveryRestaurantPresenterImpl get() {
        // A new presenter is built on every get(). Arguments must stay in the order view, daily
        // events view, resources to match the DeliveryRestaurantPresenterImpl constructor.
        return new DeliveryRestaurantPresenterImpl(
                repositoryProvider.get(),
                settingsProvider.get(),
                loggerProvider.get()
        );
    }
}
